package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * How far the current user has read one channel: up to readToSegment.
 */
@Keep
data class ChannelRead(
    val channelId: String,
    val readToSegment: Int
)
