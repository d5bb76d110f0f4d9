/*
 * Pages one community's member list from the server into the local cache under a
 * CommunityMembershipKeyCreator key built from the constructor arguments. The first page is
 * fetched with a size limit and later pages with the server's paging token. Both go through
 * getRequest, so every page carries the same filters. Each response is stored by
 * CommunityQueryPersister and then turned into a query token holding the next and previous tokens
 * and that page's user ids. provideReactorPublisher adds a repository stream of members, keyed the
 * same way, for members that come to match after paging.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the members of one community from the server into the cache; members who start to match
 * later join the list as they arrive.
 */
@ExperimentalPagingApi
internal class CommunityMembershipMediator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityCommunityMembership>,
    private val isDeleted: Boolean?,
    private val sortBy: AmityCommunityMembershipSortOption
) : DynamicQueryStreamMediator<CommunityMembershipEntity, CommunityListDto, AmityCommunityMember>(
    COMMUNITY_MEMBERSHIP_NONCE,
    dynamicQueryStreamKeyCreator = CommunityMembershipKeyCreator(communityId, roles, memberships, isDeleted, sortBy)
) {

    companion object {
        /**
         * Passed both to the base class and to getLatestMembership, so paged rows and live rows
         * use one nonce. It differs from the nonces of the other mediators in this package (116,
         * 117, 119, 121).
         */
        const val COMMUNITY_MEMBERSHIP_NONCE = 122
    }

    override fun forceRefresh(): Boolean = true

    /**
     * A new repository is created on each call. It receives the same community, memberships,
     * roles, key creator and nonce as the paged query, so both sides describe one list.
     */
    override fun provideReactorPublisher(): Flowable<AmityCommunityMember> {
        return CommunityMembershipRepository()
            .getLatestMembership(communityId, memberships, roles, dynamicQueryStreamKeyCreator, COMMUNITY_MEMBERSHIP_NONCE)
            .toRx2()
    }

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
     * Keeps only entries of this community and drops entries without a user id. A null
     * communityUsers list yields no ids but keeps the paging tokens.
     */
    override fun convertResponseToQueryToken(dto: CommunityListDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.communityUsers?.filter { it.communityId == communityId }?.mapNotNull { it.userId } ?: emptyList()
        )
    }

    /**
     * keyword is always null here, so this mediator lists members and never searches them.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<CommunityListDto> {
        return CommunityMembershipRemoteDataStore().queryUsers(
            communityId = communityId,
            memberships = memberships.map { it.apiKey },
            roles = roles,
            keyword = null,
            sortBy = sortBy.apiKey,
            isDeleted = isDeleted,
            limit = limit,
            token = token
        ).toRx2()
    }
}
