/*
 * Holds one story query response: story targets, their stories, and the related users, files,
 * communities, community memberships, categories and reactions, each as a nullable list, plus an
 * optional paging token.
 */
package com.elvivik.socialcloud.sdk.dto.social.story

import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetQueryToken
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityMembershipDto
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoReactorDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto

/**
 * storyTargets is the only var property, so it can be reassigned after construction; all other
 * properties are vals, and paging defaults to null when the response carries no token.
 */
data class StoryQueryDto constructor(
    var storyTargets: List<StoryTargetDto>?,
    val stories: List<StoryDto>?,
    val users: List<EkoUserDto>?,
    val files: List<EkoFileDto>?,
    val communities: List<EkoCommunityDto>?,
    val communityUsers: List<EkoCommunityMembershipDto>?,
    val communityCategories: List<EkoCommunityCategoryDto>?,
    val reactions: List<EkoReactorDto>?,
    val paging : StoryTargetQueryToken? = null
)
