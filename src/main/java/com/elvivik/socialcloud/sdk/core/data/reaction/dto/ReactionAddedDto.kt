package com.elvivik.socialcloud.sdk.core.data.reaction.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of an add-reaction call: the id of the reaction the server created.
 */
data class ReactionAddedDto(
    @SerializedName("addedId")
    val addedId: String? = null
)
