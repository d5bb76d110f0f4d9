/*
 * Describes a message preview read through Gson, with several keys renamed: messageId becomes
 * messagePreviewId, channelPublicId becomes channelId, messageFeedId becomes subChannelId and
 * creatorPublicId becomes creatorId.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Only data is nullable, and it stays a raw JsonObject.
 */
data class MessagePreviewDto(
    @SerializedName("messageId")
    val messagePreviewId: String,
    @SerializedName("dataType")
    val dataType: String,
    @SerializedName("data")
    val data: JsonObject?,
    @SerializedName("channelPublicId")
    val channelId: String,
    @SerializedName("messageFeedId")
    val subChannelId: String,
    @SerializedName("creatorPublicId")
    val creatorId: String,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("segment")
    val segment: Int
) : EkoObjectDto()
