package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The latest reaction on an object. eventName ("add" or "remove") is set by the event listener
 * that received it, so persisters know whether to add or remove the reaction.
 */
data class EkoReactorDto(
    @SerializedName("reactionId")
    val reactionId: String = "",
    @SerializedName("reactionName")
    val reactionName: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("eventName")
    var eventName: String? = null
) : EkoObjectDto()
