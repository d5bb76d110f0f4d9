package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * How many users follow a user, how many the user follows, and how many follow requests wait.
 */
data class EkoFollowCountDto(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("followerCount")
    val followerCount: Int = 0,
    @SerializedName("followingCount")
    val followingCount: Int = 0,
    @SerializedName("pendingCount")
    val pendingCount: Int = 0
) : EkoObjectDto()
