package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A feed of a community or user: its type ("published", "reviewing", ...) and how many posts it
 * holds.
 */
data class EkoFeedDto(
    @SerializedName("feedId")
    val feedId: String = "",
    @SerializedName("feedType")
    val feedType: String? = null,
    @SerializedName("targetId")
    val targetId: String? = null,
    @SerializedName("targetType")
    val targetType: String? = null,
    @SerializedName("postCount")
    val postCount: Int = 0
) : EkoObjectDto()
