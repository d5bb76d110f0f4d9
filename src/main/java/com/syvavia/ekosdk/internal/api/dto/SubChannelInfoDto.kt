package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The little a channel payload tells about a sub-channel that has a message preview: its id, name
 * and when it last changed.
 */
data class SubChannelInfoDto(
    @SerializedName("messageFeedId")
    val subChannelId: String = "",
    @SerializedName("name")
    val subChannelName: String = "",
    @SerializedName("updatedAt")
    val updatedAt: DateTime? = null
)
