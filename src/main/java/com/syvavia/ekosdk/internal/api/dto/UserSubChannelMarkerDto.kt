package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One user's read state in a sub-channel: unread count, how far the user has read and received,
 * and whether an unread message mentions the user. "isMentioned" fills hasMentioned.
 */
data class UserSubChannelMarkerDto(
    @SerializedName("feedId")
    val subChannelId: String = "",
    @SerializedName("entityId")
    val channelId: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("unreadCount")
    val unreadCount: Int = 0,
    @SerializedName("readToSegment")
    val readToSegment: Int = 0,
    @SerializedName("deliveredToSegment")
    val deliveredToSegment: Int = 0,
    @SerializedName("isMentioned")
    val hasMentioned: Boolean = false
) : EkoObjectDto()
