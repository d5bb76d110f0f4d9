/*
 * Pages a community keyword search from the server into the cache under a
 * CommunitySearchKeyCreator key. It extends QueryStreamMediator and supplies no live stream, so
 * the listed communities are those stored from server pages. The first page uses a limit and later
 * pages use the server token. Each response is stored by CommunityQueryPersister, and its
 * community ids form the query token. CommunitySearchPagingDao reads the result in the order the
 * ids were stored.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages a community keyword search from the server into the cache.
 */
@ExperimentalPagingApi
internal class CommunitySearchMediator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean
) : QueryStreamMediator<CommunityEntity, CommunityListDto>(
    COMMUNITY_SEARCH_NONCE,
    CommunitySearchKeyCreator(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity)
) {

    companion object {
        /**
         * CommunitySearchPagingDao reads the stored rows under this nonce.
         */
        const val COMMUNITY_SEARCH_NONCE = 117
    }

    override fun forceRefresh(): Boolean = true

    /**
     * Only the first page sends a limit; token pages send a null limit.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<CommunityListDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<CommunityListDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: CommunityListDto): Completable {
        return CommunityQueryPersister().persist(dto).toRx2()
    }

    /**
     * Community ids keep the server's order, and the paging DAO lists by that order. A null list
     * gives no ids but keeps the tokens.
     */
    override fun convertResponseToQueryToken(dto: CommunityListDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.communities?.mapNotNull { it.communityId } ?: emptyList()
        )
    }

    /**
     * The request is identical to CommunityQueryMediator's; only the key and the local order
     * differ.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<CommunityListDto> {
        return CommunityRemoteDataStore().queryCommunities(
            keyword = keyword,
            categoryId = categoryId,
            filter = filter,
            sortBy = sortBy,
            isDeleted = isDeleted,
            includeDiscoverablePrivateCommunity = includeDiscoverablePrivateCommunity,
            limit = limit,
            token = token
        ).toRx2()
    }
}
