/*
 * Fetches pages of a member search from the server and stores each answer through
 * CommunityQueryPersister. The first page is requested by size and later pages by the server's
 * token, and both paths share one request builder. Each page's token records the next and previous
 * cursors and the page's user ids for this community.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRemoteDataStore
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages a keyword search over the members of one community from the server into the cache.
 */
@ExperimentalPagingApi
internal class CommunityMemberSearchMediator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityCommunityMembership>,
    private val sortBy: AmityCommunityMembershipSortOption,
    private val keyword: String,
    private val isDeleted: Boolean?
) : QueryStreamMediator<CommunityMembershipEntity, CommunityListDto>(
    COMMUNITY_MEMBER_SEARCH_NONCE,
    CommunityMemberSearchKeyCreator(communityId, roles, memberships, sortBy, keyword, isDeleted)
) {

    companion object {
        /**
         * CommunityMemberSearchPagingDao reads this too, so the rows this mediator files are the
         * ones that DAO reads.
         */
        const val COMMUNITY_MEMBER_SEARCH_NONCE = 123
    }

    /**
     * Answers true unconditionally, whatever the arguments or the cache hold.
     */
    override fun forceRefresh(): Boolean = true

    override fun getFirstPageRequest(pageSize: Int): Single<CommunityListDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<CommunityListDto> {
        // Only the token is sent; the limit is left off the URL.
        return getRequest(token = token)
    }

    override fun persistResponse(dto: CommunityListDto): Completable {
        // Bridges the RxJava 3 Completable to the RxJava 2 type this base class uses.
        return CommunityQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: CommunityListDto): QueryStreamQueryToken {
        // Memberships of other communities and entries without a user id are dropped. For example,
        // users u1 and u2 of this community plus u3 of another give [u1, u2]. A missing list gives
        // an empty one, and missing paging gives null cursors.
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.communityUsers?.filter { it.communityId == communityId }?.mapNotNull { it.userId } ?: emptyList()
        )
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<CommunityListDto> {
        // Membership filters are sent as API keys; the remote store later drops empty lists and an
        // empty keyword.
        return CommunityMembershipRemoteDataStore().queryUsers(
            communityId = communityId,
            memberships = memberships.map { it.apiKey },
            roles = roles,
            keyword = keyword,
            sortBy = sortBy.apiKey,
            isDeleted = isDeleted,
            limit = limit,
            token = token
        ).toRx2()
    }
}
