/*
 * Gson-mapped moderation result for a stream, carrying its moderation id plus flag and termination
 * labels.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Both label fields stay raw JsonArray values, so callers must parse their elements themselves.
 */
data class StreamModerationDto(

        @SerializedName("streamId")
        val streamId: String,

        @SerializedName("moderationId")
        val moderationId: String,

        @SerializedName("flagLabels")
        val flagLabels: JsonArray? = null,

        @SerializedName("terminateLabels")
        val terminateLabels: JsonArray? = null


) : EkoObjectDto()
