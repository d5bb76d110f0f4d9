package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Marks several channels read at once.
 */
@Keep
data class ChannelsReadRequest(
    val channels: List<ChannelRead>
)
