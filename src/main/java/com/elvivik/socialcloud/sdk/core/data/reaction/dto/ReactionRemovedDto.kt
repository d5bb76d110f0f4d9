package com.elvivik.socialcloud.sdk.core.data.reaction.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of a remove-reaction call: the id of the reaction the server removed.
 */
data class ReactionRemovedDto(
    @SerializedName("removedId")
    val removedId: String? = null
)
