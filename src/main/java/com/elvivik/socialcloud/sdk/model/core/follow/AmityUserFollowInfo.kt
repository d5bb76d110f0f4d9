package com.elvivik.socialcloud.sdk.model.core.follow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Follow counts of another user, with the current user's follow status toward them.
 */
@Parcelize
data class AmityUserFollowInfo internal constructor(
    private val userId: String,
    private val followerCount: Int,
    private val followingCount: Int,
    private val status: AmityFollowStatus
) : Parcelable {

    fun getUserId(): String = userId

    fun getFollowerCount(): Int = followerCount

    fun getFollowingCount(): Int = followingCount

    fun getStatus(): AmityFollowStatus = status
}
