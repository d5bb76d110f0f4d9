package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Answer of a pinned post query: the pins and their targets, the pinned posts with what they refer
 * to, and paging. Lists start empty.
 */
internal data class PinnedPostQueryDto(
    @SerializedName("pins")
    val pins: List<PinDto> = emptyList(),
    @SerializedName("pinTargets")
    val pinTargets: List<PinTargetDto> = emptyList(),
    @SerializedName("posts")
    val posts: List<EkoPostDto> = emptyList(),
    @SerializedName("postChildren")
    val postChildren: List<EkoPostDto> = emptyList(),
    @SerializedName("comments")
    val comments: List<EkoCommentDto> = emptyList(),
    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),
    @SerializedName("communities")
    val communities: List<EkoCommunityDto> = emptyList(),
    @SerializedName("communityUsers")
    val communityUsers: List<EkoCommunityMembershipDto> = emptyList(),
    @SerializedName("communityCategories")
    val categories: List<EkoCommunityCategoryDto> = emptyList(),
    @SerializedName("feeds")
    val feeds: List<EkoFeedDto> = emptyList(),
    @SerializedName("polls")
    val polls: List<EkoPollDto> = emptyList(),
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
