package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Answer of the community calls and payload of the community events: the communities with their
 * memberships, users, files, categories and feeds, and the paging tokens of a community query.
 * A list left out of the payload stays null.
 */
data class CommunityListDto(
    @SerializedName("communities")
    val communities: List<EkoCommunityDto>? = null,
    @SerializedName("communityUsers")
    val communityUsers: List<EkoCommunityMembershipDto>? = null,
    @SerializedName("users")
    val users: List<EkoUserDto>? = null,
    @SerializedName("files")
    val files: List<EkoFileDto>? = null,
    @SerializedName("communityCategories")
    val categories: List<EkoCommunityCategoryDto>? = null,
    @SerializedName("feeds")
    val feeds: List<EkoFeedDto>? = null,
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
