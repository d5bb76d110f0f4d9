/*
 * Immutable value type for a message preview. It holds an optional JSON payload with its dataType,
 * the channel and sub-channel, the creator, a deletion flag, segment and timestamps.
 */
package com.syvavia.ekosdk.internal.data.model

import com.google.gson.JsonObject

import org.joda.time.DateTime

data class MessagePreview(
        val messagePreviewId: String,
        val dataType: String,
        val data: JsonObject?,
        val channelId: String,
        val subChannelId: String,
        val creatorId: String,
        val isDeleted: Boolean,
        val segment: Int,
        val createdAt: DateTime,
        val updatedAt: DateTime)
