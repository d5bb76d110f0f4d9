/*
 * Holds one live-stream reaction read through Gson; each property is bound to a serialized key,
 * and referencePublicId maps to referenceId under a different name.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every property is nullable and defaults to null, so each key the JSON lacks stays null.
 */
data class LiveReactionDto(
    @SerializedName("referencePublicId")
    var referenceId: String? = null,
    @SerializedName("referenceType")
    var referenceType: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("liveStreamId")
    var liveStreamId: String? = null,
    @SerializedName("targetId")
    var targetId: String? = null,
    @SerializedName("targetType")
    var targetType: String? = null,
    @SerializedName("reactionName")
    var reactionName: String? = null,
    @SerializedName("occurredAt")
    var occurredAt: DateTime? = null
)
