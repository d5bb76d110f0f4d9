package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Creates a sub-channel ("message feed") of a channel.
 */
@Keep
data class SubChannelCreateRequest(
    val channelId: String,
    @SerializedName("name")
    val subChannelName: String
)
