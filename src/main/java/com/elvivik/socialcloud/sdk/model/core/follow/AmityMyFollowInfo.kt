package com.elvivik.socialcloud.sdk.model.core.follow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Follow counts of the current user.
 */
@Parcelize
data class AmityMyFollowInfo internal constructor(
    private val userId: String,
    private val followerCount: Int,
    private val followingCount: Int,
    private val pendingCount: Int
) : Parcelable {

    fun getUserId(): String = userId

    fun getFollowerCount(): Int = followerCount

    fun getFollowingCount(): Int = followingCount

    /**
     * Number of follow requests waiting for the current user's answer.
     */
    fun getPendingRequestCount(): Int = pendingCount
}
