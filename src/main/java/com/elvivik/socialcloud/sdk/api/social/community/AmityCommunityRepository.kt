/*
 * Gives one stateless entry point for community work. Each method either returns a builder,
 * returns a membership or moderation helper bound to a community ID, or creates a new use case and
 * returns its Flowable or Completable. No field is shared between calls, so the methods can be
 * called in any order.
 */
package com.elvivik.socialcloud.sdk.api.social.community

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategoryQuery
import com.elvivik.socialcloud.sdk.api.social.community.create.AmityCommunityCreator
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunityQuery
import com.elvivik.socialcloud.sdk.api.social.community.search.AmityCommunitySearch
import com.elvivik.socialcloud.sdk.api.social.community.update.AmityCommunityUpdate
import com.elvivik.socialcloud.sdk.api.social.member.AmityCommunityModeration
import com.elvivik.socialcloud.sdk.api.social.member.AmityCommunityParticipation
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.social.domain.category.get.CategoryLiveObjectUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityLiveObjectUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.DeleteCommunityUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.GetJoinRequestListUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.JoinCommunityUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.LeaveCommunityUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.RecommendedCommunityQueryUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.SemanticSearchCommunitiesUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.TrendingCommunityQueryUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The **AmityCommunityRepository** class allows user to query, create, read or update the community objects.
 */
class AmityCommunityRepository {

    /**
     * Only constructs a creator builder. Null isDiscoverable or requiresJoinApproval values are
     * passed through unchanged rather than defaulted here.
     */
    fun createCommunity(displayName: String, isDiscoverable: Boolean? = null, requiresJoinApproval: Boolean? = null): AmityCommunityCreator.Builder {
        return AmityCommunityCreator.Builder(displayName, isDiscoverable, requiresJoinApproval)
    }

    /**
     * Discoverable private communities are left out unless the flag is true. The same false
     * default applies to searchCommunities, getRecommendedCommunities and getTrendingCommunities.
     */
    fun getCommunities(includeDiscoverablePrivateCommunity: Boolean = false): AmityCommunityQuery.Builder {
        return AmityCommunityQuery.Builder(includeDiscoverablePrivateCommunity)
    }

    /**
     * The list of community IDs goes unchanged to a new GetJoinRequestListUseCase. Its stream
     * emits lists of join requests.
     */
    fun getJoinRequestList(communityIds: List<String>): Flowable<List<AmityJoinRequest>> {
        return GetJoinRequestListUseCase().execute(communityIds)
    }

    /**
     * The keyword and flag are only stored in the returned search builder.
     */
    fun searchCommunities(keyword: String, includeDiscoverablePrivateCommunity: Boolean = false): AmityCommunitySearch.Builder {
        return AmityCommunitySearch.Builder(keyword, includeDiscoverablePrivateCommunity)
    }

    /**
     * Semantic search for communities by natural language query.
     *
     * @param query The natural language query for semantic search
     * @param filter Membership status filter (default: ALL)
     * @param tags Tags filter (default: empty)
     * @param categoryIds Category IDs filter (default: empty)
     * @param includeDiscoverablePrivateCommunity Include discoverable private communities (default: false)
     * @return Flowable that returns paginated community results
     */
    fun semanticSearchCommunities(
        query: String,
        filter: AmityCommunityMembershipStatusFilter = AmityCommunityMembershipStatusFilter.ALL,
        tags: AmityTags = AmityTags(),
        categoryIds: List<String> = emptyList(),
        includeDiscoverablePrivateCommunity: Boolean = false
    ): Flowable<PagingData<AmityCommunity>> {
        // Each argument is forwarded under the same name. With the defaults, a call that gives
        // only a query uses the ALL membership filter, empty tags and no category IDs.
        return SemanticSearchCommunitiesUseCase().execute(
            query = query,
            filter = filter,
            tags = tags,
            categoryIds = categoryIds,
            includeDiscoverablePrivateCommunity = includeDiscoverablePrivateCommunity
        )
    }

    /**
     * Creates a new use case on every call, so two calls give two independent streams.
     */
    fun getRecommendedCommunities(includeDiscoverablePrivateCommunity: Boolean = false): Flowable<List<AmityCommunity>> {
        return RecommendedCommunityQueryUseCase().execute(includeDiscoverablePrivateCommunity)
    }

    /**
     * Mirrors getRecommendedCommunities but uses the trending use case with the same flag.
     */
    fun getTrendingCommunities(includeDiscoverablePrivateCommunity: Boolean = false): Flowable<List<AmityCommunity>> {
        return TrendingCommunityQueryUseCase().execute(includeDiscoverablePrivateCommunity)
    }

    /**
     * Returns a participation helper bound to this community ID. Building it does not contact
     * anything by itself.
     */
    fun membership(communityId: String): AmityCommunityParticipation {
        return AmityCommunityParticipation(communityId)
    }

    /**
     * The community is delivered as a Flowable from a live object use case, not as a single value.
     */
    fun getCommunity(communityId: String): Flowable<AmityCommunity> {
        return CommunityLiveObjectUseCase().execute(communityId)
    }

    /**
     * Works like getCommunity, but for a category ID.
     */
    fun getCategory(categoryId: String): Flowable<AmityCommunityCategory> {
        return CategoryLiveObjectUseCase().execute(categoryId)
    }

    /**
     * Takes no arguments and returns a fresh category query builder.
     */
    fun getCategories(): AmityCommunityCategoryQuery.Builder {
        return AmityCommunityCategoryQuery.Builder()
    }

    /**
     * The returned Completable signals only success or error, with no value.
     */
    fun deleteCommunity(communityId: String): Completable {
        return DeleteCommunityUseCase().execute(communityId)
    }

    /**
     * Null flags stay null in the update builder, like in createCommunity.
     */
    fun editCommunity(communityId: String, isDiscoverable: Boolean? = null, requiresJoinApproval: Boolean? = null): AmityCommunityUpdate.Builder {
        return AmityCommunityUpdate.Builder(communityId, isDiscoverable, requiresJoinApproval)
    }

    @Deprecated("Use AmityCommunity.join() instead")
    fun joinCommunity(communityId: String): Completable {
        // Still delegates to JoinCommunityUseCase with the given ID despite the deprecation.
        return JoinCommunityUseCase().execute(communityId)
    }

    fun leaveCommunity(communityId: String): Completable {
        // Has the same shape as joinCommunity but uses the leave use case.
        return LeaveCommunityUseCase().execute(communityId)
    }

    fun moderation(communityId: String): AmityCommunityModeration {
        // Like membership, this only wraps the community ID in a helper object.
        return AmityCommunityModeration(communityId)
    }
}
