/*
 * Carries out member operations and builds member lists for one community at a time. Each mutation
 * subscribes to a remote call and, on success, hands the whole answer to CommunityQueryPersister.
 * The returned Completable therefore finishes only after the write and fails if either step fails.
 * Reads come only from the cache: single lookups go through the local store, and paged lists pair
 * a server-fetching mediator with a cache PagingSource and the model mapper. Helpers are built
 * fresh on each call and share no state.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberSearchMediator
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMembershipMediator
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Members of communities: participation, moderation and member lists. Every change goes to the
 * server first; the community and memberships it answers with are then stored.
 */
internal class CommunityMembershipRepository {

    /**
     * Page size for both paged lists: 20 items per load.
     */
    private fun getDefaultPageSize(): Int = 20

    /**
     * Reads the cache only; null when the membership is not stored.
     */
    fun getMembership(communityId: String, userId: String): AmityCommunityMember? {
        return CommunityMembershipLocalDataStore().getMembership(communityId, userId)
            ?.let { CommunityMembershipModelMapper().map(it) }
    }

    fun addUsers(communityId: String, userIds: List<String>): Completable {
        // The persister runs only after the server has accepted the change. A network error skips
        // it, and nothing is written.
        return CommunityMembershipRemoteDataStore().addUsers(communityId, userIds)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    fun removeUsers(communityId: String, userIds: List<String>): Completable {
        // The answer goes to the persister unfiltered, as in every other mutation here.
        return CommunityMembershipRemoteDataStore().removeUsers(communityId, userIds)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    fun addRoles(communityId: String, roles: List<String>, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().addRoles(communityId, roles, userIds)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    fun removeRoles(communityId: String, roles: List<String>, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().removeRoles(communityId, roles, userIds)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    fun banUsers(communityId: String, userIds: List<String>): Completable {
        // Ban and unban follow the same server-then-persist order, and nothing changes locally
        // before the server answers.
        return CommunityMembershipRemoteDataStore().banUsers(communityId, userIds)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    fun unbanUsers(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRemoteDataStore().unbanUsers(communityId, userIds)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    fun getMembershipPagingData(
        communityId: String,
        roles: AmityRoles,
        memberships: List<AmityCommunityMembership>,
        isDeleted: Boolean?,
        sortBy: AmityCommunityMembershipSortOption
    ): Flowable<PagingData<AmityCommunityMember>> {
        // The mediator fetches rows from the server into the cache. They are read back through a
        // new PagingSource on each invalidation, and the model mapper turns each row into a public
        // member. The mediator and the paging source receive the same five filters.
        val pagerCreator = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                enablePlaceholders = true
            ),
            loader = CommunityMembershipMediator(communityId, roles, memberships, isDeleted, sortBy),
            pagingSourceFactory = {
                CommunityMembershipLocalDataStore()
                    .getMembershipPagingSource(communityId, roles, memberships, isDeleted, sortBy)
            },
            mapper = CommunityMembershipModelMapper()
        )
        // The pager's stream is bridged to an RxJava 3 Flowable for callers.
        return pagerCreator.create().toRx3()
    }

    fun searchMembershipPagingData(
        communityId: String,
        roles: AmityRoles,
        memberships: List<AmityCommunityMembership>,
        sortBy: AmityCommunityMembershipSortOption,
        keyword: String,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityCommunityMember>> {
        // Search uses QueryStreamPagerCreator with CommunityMemberSearchMediator instead of the
        // dynamic creator. The keyword reaches both the mediator and the search paging source.
        val pagerCreator = QueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                enablePlaceholders = true
            ),
            loader = CommunityMemberSearchMediator(communityId, roles, memberships, sortBy, keyword, isDeleted),
            pagingSourceFactory = {
                CommunityMembershipLocalDataStore()
                    .searchMembershipPagingSource(communityId, roles, memberships, sortBy, keyword, isDeleted)
            },
            mapper = CommunityMembershipModelMapper()
        )
        return pagerCreator.create().toRx3()
    }

    /**
     * Parameters pass straight to the local store, whose getLatestMembership reduces the key
     * creator to a hash.
     */
    fun getLatestMembership(
        communityId: String,
        memberships: List<AmityCommunityMembership>,
        roles: AmityRoles,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityCommunityMember> {
        // Emits one public member for each row the local stream emits, and makes no network call.
        return CommunityMembershipLocalDataStore()
            .getLatestMembership(communityId, memberships, roles, dynamicQueryStreamKeyCreator, nonce)
            .map { CommunityMembershipModelMapper().map(it) }
    }
}
