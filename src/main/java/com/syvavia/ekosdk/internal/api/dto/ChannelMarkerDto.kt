/*
 * Gson-mapped read state of one user in one channel: unread count, deletion flag and mention flag.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * JSON keys entityId and isMentioned map to channelId and hasMentioned here.
 */
data class ChannelMarkerDto(
    @SerializedName("entityId")
    val channelId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("unreadCount")
    val unreadCount: Int,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("isMentioned")
    val hasMentioned: Boolean
) : EkoObjectDto()
