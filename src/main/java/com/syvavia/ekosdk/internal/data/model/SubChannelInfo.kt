package com.syvavia.ekosdk.internal.data.model

import org.joda.time.DateTime

/**
 * The name and update time of a sub-channel, as stored with its message preview.
 */
data class SubChannelInfo(
    val subChannelId: String,
    val subChannelName: String,
    val updatedAt: DateTime?
)
