/*
 * Gson-mapped channel mute record: muted user IDs, a Joda DateTime timeout and the acting user.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every field is a nullable var that defaults to null, so any of them may be absent.
 */
data class ChannelMutedDto(
        @SerializedName("networkId")
        var networkId: String? = null
        , @SerializedName("channelId")
        var channelId: String? = null
        , @SerializedName("userIds")
        var userIds: List<String>? = null
        , @SerializedName("muteTimeout")
        var muteTimeout: DateTime? = null
        , @SerializedName("actor")
        var actor: String? = null
)
