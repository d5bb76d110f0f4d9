package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A sub-channel ("message feed") as the server sends it. channelId is the parent channel's
 * internal id and channelPublicId its public id. Every field may be missing from a payload.
 */
data class SubChannelDto(
    @SerializedName("messageFeedId")
    val subChannelId: String? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("channelPublicId")
    val channelPublicId: String? = null,
    @SerializedName("channelType")
    val channelType: String? = null,
    @SerializedName("networkId")
    val networkId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("messageCount")
    val messageCount: Int = 0,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("latestMessageId")
    val latestMessageId: String? = null,
    @SerializedName("lastActivity")
    val lastActivity: DateTime? = null,
    @SerializedName("creatorId")
    val creatorId: String? = null,
    @SerializedName("creatorPublicId")
    val creatorPublicId: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("editedAt")
    val editedAt: DateTime? = null,
    @SerializedName("messagePreviewId")
    val messagePreviewId: String? = null
) : EkoObjectDto()
