package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A user's total unread count over all channels, whether any unread message mentions the user,
 * and when the server last synced it.
 */
data class UserMarkerDto(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("unreadCount")
    val unreadCount: Int = 0,
    @SerializedName("isMentioned")
    val hasMentioned: Boolean = false,
    @SerializedName("lastSyncAt")
    val lastSyncAt: DateTime? = null
) : EkoObjectDto()
