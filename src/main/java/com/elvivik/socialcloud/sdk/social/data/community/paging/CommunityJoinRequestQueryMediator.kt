/*
 * Pages the join requests of one community with one status from the server into the cache. It
 * extends QueryStreamMediator and supplies no live stream, unlike the community and membership
 * mediators. The first page is requested with a limit and later pages with the server token. Each
 * response is stored by CommunityJoinRequestPersister, and its join request ids form the query
 * token under the CommunityJoinRequestKeyCreator key.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the join requests of one community with one status from the server into the cache.
 */
@ExperimentalPagingApi
internal class CommunityJoinRequestQueryMediator(
    private val communityId: String,
    private val status: String,
    private val sortBy: AmityCommunitySortOption?,
    private val targetType: String,
    private val type: String
) : QueryStreamMediator<JoinRequestEntity, JoinRequestQueryDto>(
    COMMUNITY_JOIN_REQUEST_NONCE,
    CommunityJoinRequestKeyCreator(communityId, status, sortBy, targetType, type)
) {

    companion object {
        /**
         * CommunityJoinRequestPagingDao reads the stored rows under this same nonce.
         */
        const val COMMUNITY_JOIN_REQUEST_NONCE = 121
    }

    override fun forceRefresh(): Boolean = true

    /**
     * Only the first page sends a limit; token pages send a null limit.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<JoinRequestQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<JoinRequestQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: JoinRequestQueryDto): Completable {
        return CommunityJoinRequestPersister().persist(dto).toRx2()
    }

    /**
     * Join requests without an id are dropped. A null joinRequests list gives a page with no ids
     * that still carries its tokens.
     */
    override fun convertResponseToQueryToken(dto: JoinRequestQueryDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.joinRequests?.mapNotNull { it.joinRequestId } ?: emptyList()
        )
    }

    /**
     * All five query arguments go with every page, so a token request keeps the first page's
     * filters; limit and token are each null on one of the two request kinds.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<JoinRequestQueryDto> {
        return CommunityRemoteDataStore()
            .queryJoinRequests(communityId, status, sortBy, targetType, type, limit, token)
            .toRx2()
    }
}
