/*
 * Pages a semantic community search from the server into the cache under a
 * CommunitySemanticSearchKeyCreator key. It extends the dynamic mediator, but its publisher never
 * emits and its key creator's filter is "1", so only stored server results are listed, in server
 * relevance order. The first page uses a limit and later pages use the server token. Each response
 * is stored by CommunityQueryPersister, and its community ids form the query token.
 * includeDiscoverablePrivateCommunity is sent to the server but left out of the key. Two searches
 * that differ only in that flag therefore share one key.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages a semantic community search from the server into the cache, in server relevance order.
 */
@ExperimentalPagingApi
internal class CommunitySemanticSearchMediator(
    private val query: String,
    private val filter: AmityCommunityMembershipStatusFilter?,
    private val tags: AmityTags?,
    private val categoryIds: List<String>?,
    private val includeDiscoverablePrivateCommunity: Boolean
) : DynamicQueryStreamMediator<CommunityEntity, CommunityListDto, AmityCommunity>(
    COMMUNITY_SEMANTIC_SEARCH_NONCE,
    dynamicQueryStreamKeyCreator = CommunitySemanticSearchKeyCreator(
        query,
        filter,
        tags,
        categoryIds,
        includeDiscoverablePrivateCommunity
    )
) {

    companion object {
        /**
         * This nonce differs from the community query (116) and keyword search (117) nonces, so
         * stored semantic results stay apart from theirs.
         */
        const val COMMUNITY_SEMANTIC_SEARCH_NONCE = 119
    }

    override fun forceRefresh(): Boolean = true

    /**
     * A ranked search takes no live additions.
     */
    override fun provideReactorPublisher(): Flowable<AmityCommunity> = Flowable.never()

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
     * Ids keep server relevance order, and communities without an id are dropped. A null list
     * gives no ids but keeps the tokens.
     */
    override fun convertResponseToQueryToken(dto: CommunityListDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.communities?.mapNotNull { it.communityId } ?: emptyList()
        )
    }

    /**
     * Uses semanticSearchCommunities rather than queryCommunities. Null filter, tags or category
     * lists are passed through as null.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<CommunityListDto> {
        return CommunityRemoteDataStore().semanticSearchCommunities(
            query = query,
            filter = filter,
            tags = tags,
            categoryIds = categoryIds,
            includeDiscoverablePrivateCommunity = includeDiscoverablePrivateCommunity,
            limit = limit,
            token = token
        ).toRx2()
    }
}
