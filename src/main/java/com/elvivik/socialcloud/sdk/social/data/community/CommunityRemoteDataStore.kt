/*
 * Builds each community network call by turning arguments into the query values or request bodies
 * that CommunityApi expects. It then flatMaps the API instance from AmityHttpClient into the call.
 * Sort options and filters are sent as their apiKey strings, and some empty strings or lists
 * become null so Retrofit leaves them out. Nothing here reads or writes the cache.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Thin wrapper over CommunityApi with no caching or mapping. The API is obtained inside the
 * returned Single, so nothing is sent until it is subscribed.
 */
internal class CommunityRemoteDataStore {

    /**
     * A failure to obtain the API and a failed call both surface as the Single's error.
     */
    fun getCommunity(communityId: String): Single<CommunityListDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.getCommunity(communityId) }
    }

    /**
     * The ids list is sent as given, duplicates included.
     */
    fun getCommunityByIds(communityIds: List<String>): Single<CommunityListDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.getCommunityByIds(communityIds) }
    }

    /**
     * Empty keyword and category are sent as absent rather than as empty filters.
     */
    fun queryCommunities(
        keyword: String?,
        categoryId: String?,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<CommunityListDto> {
        // Example: keyword "" and categoryId "c1" send only categoryId=c1 plus the filter and sort
        // keys, because null and "" are treated alike.
        return AmityHttpClient.get(CommunityApi::class).flatMap {
            it.queryCommunities(
                keyword = keyword?.takeIf { keyword -> keyword.isNotEmpty() },
                categoryId = categoryId?.takeIf { categoryId -> categoryId.isNotEmpty() },
                filter = filter.apiKey,
                sortBy = sortBy.apiKey,
                isDeleted = isDeleted,
                includeDiscoverablePrivateCommunity = includeDiscoverablePrivateCommunity,
                limit = limit,
                token = token
            )
        }
    }

    fun semanticSearchCommunities(
        query: String,
        filter: AmityCommunityMembershipStatusFilter?,
        tags: AmityTags?,
        categoryIds: List<String>?,
        includeDiscoverablePrivateCommunity: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<CommunityListDto> {
        // Unlike queryCommunities, the filter here may be null and is then omitted. Empty tags or
        // categoryIds are dropped just like null ones, while query is sent as given.
        return AmityHttpClient.get(CommunityApi::class).flatMap {
            it.semanticSearchCommunities(
                query = query,
                filter = filter?.apiKey,
                tags = tags?.takeIf { tags -> tags.isNotEmpty() },
                categoryIds = categoryIds?.takeIf { ids -> ids.isNotEmpty() },
                includeDiscoverablePrivateCommunity = includeDiscoverablePrivateCommunity,
                limit = limit,
                token = token
            )
        }
    }

    fun getRecommendedCommunities(
        options: QueryOptionsRequestParams,
        includeDiscoverablePrivateCommunity: Boolean
    ): Single<CommunityListDto> {
        // Limit and token come from options. The discoverable flag is non-null here, so it is
        // always sent.
        return AmityHttpClient.get(CommunityApi::class).flatMap {
            it.getRecommendedCommunities(includeDiscoverablePrivateCommunity, options.limit, options.token)
        }
    }

    fun getTrendingCommunities(
        options: QueryOptionsRequestParams,
        includeDiscoverablePrivateCommunity: Boolean
    ): Single<CommunityListDto> {
        // Same mapping as getRecommendedCommunities, on the trending endpoint.
        return AmityHttpClient.get(CommunityApi::class).flatMap {
            it.getTrendingCommunities(includeDiscoverablePrivateCommunity, options.limit, options.token)
        }
    }

    fun createCommunity(
        displayName: String,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        userIds: List<String>?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean?,
        requiresJoinApproval: Boolean?
    ): Single<CommunityListDto> {
        // The request is built when createCommunity is called, before any subscription. Story
        // settings are reduced to allowComment only.
        val request = CommunityCreateRequest(
            displayName = displayName,
            description = description,
            categoryIds = categoryIds,
            isPublic = isPublic,
            metadata = metadata,
            userIds = userIds,
            avatarFileId = avatarFileId,
            needApprovalOnPostCreation = needApprovalOnPostCreation,
            onlyAdminCanPost = onlyAdminCanPost,
            storySettings = storySettings?.let { CommunityStorySettingsRequest(it.allowComment) },
            isDiscoverable = isDiscoverable,
            requiresJoinApproval = requiresJoinApproval
        )
        // Every subscription to the returned Single uses this same request object.
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.createCommunity(request) }
    }

    fun updateCommunity(
        communityId: String,
        displayName: String?,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean?,
        requiresJoinApproval: Boolean?
    ): Single<CommunityListDto> {
        // Unlike creation, there are no userIds. Every field but communityId is nullable, and how
        // null fields are written depends on the JSON converter.
        val request = CommunityUpdateRequest(
            displayName = displayName,
            description = description,
            categoryIds = categoryIds,
            isPublic = isPublic,
            metadata = metadata,
            avatarFileId = avatarFileId,
            needApprovalOnPostCreation = needApprovalOnPostCreation,
            onlyAdminCanPost = onlyAdminCanPost,
            storySettings = storySettings?.let { CommunityStorySettingsRequest(it.allowComment) },
            isDiscoverable = isDiscoverable,
            requiresJoinApproval = requiresJoinApproval
        )
        // communityId goes in the path, not the body.
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.updateCommunity(communityId, request) }
    }

    /**
     * Answered with EkoDeletionDto rather than the list envelope.
     */
    fun deleteCommunity(communityId: String): Single<EkoDeletionDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.deleteCommunity(communityId) }
    }

    /**
     * The v3 join returns the list envelope, not a join request.
     */
    fun joinCommunity(communityId: String): Single<CommunityListDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.joinCommunity(communityId) }
    }

    /**
     * Also returns the list envelope, like join.
     */
    fun leaveCommunity(communityId: String): Single<CommunityListDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.leaveCommunity(communityId) }
    }

    /**
     * The v4 join, answered with a JoinRequestQueryDto.
     */
    fun joinRequest(communityId: String): Single<JoinRequestQueryDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.joinRequest(communityId) }
    }

    fun getMyJoinRequest(communityId: String): Single<JoinRequestQueryDto> {
        // Asks for the current user's request for a single community.
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.getMyJoinRequest(communityId) }
    }

    /**
     * The current user's join requests to each of the communities, in one request.
     */
    fun getJoinRequestList(communityIds: List<String>): Single<JoinRequestQueryDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.getJoinRequestList(communityIds) }
    }

    fun queryJoinRequests(
        communityId: String,
        status: String,
        sortBy: AmityCommunitySortOption?,
        targetType: String,
        type: String,
        limit: Int? = null,
        token: String? = null
    ): Single<JoinRequestQueryDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap {
            // status, targetType and type are non-null parameters here, so they are always sent.
            // sortBy is sent only when given, as its apiKey.
            it.queryJoinRequests(communityId, status, sortBy?.apiKey, targetType, type, limit, token)
        }
    }

    fun approveJoinRequest(communityId: String, userId: String): Single<EkoDeletionDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap {
            // The user id is wrapped in CommunityJoinRequestUserRequest to form the body.
            it.approveJoinRequest(communityId, CommunityJoinRequestUserRequest(userId))
        }
    }

    fun rejectJoinRequest(communityId: String, userId: String): Single<EkoDeletionDto> {
        return AmityHttpClient.get(CommunityApi::class).flatMap {
            // Same body as approveJoinRequest, on the reject endpoint.
            it.rejectJoinRequest(communityId, CommunityJoinRequestUserRequest(userId))
        }
    }

    fun cancelJoinRequest(communityId: String): Single<EkoDeletionDto> {
        // Only the community id is sent; no user is named.
        return AmityHttpClient.get(CommunityApi::class).flatMap { it.cancelJoinRequest(communityId) }
    }
}
