package com.elvivik.socialcloud.sdk.model.core.unread

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The current user's unread state over all channels: the total unread message count and whether
 * any unread message mentions them.
 */
@Parcelize
data class UserUnread internal constructor(
    private val unreadCount: Int,
    private val isMentioned: Boolean
) : Parcelable {

    fun getUnreadCount(): Int = unreadCount

    fun isMentioned(): Boolean = isMentioned
}
