/*
 * Wraps the Room database for community memberships: writes, single-row reads and observation, and
 * the paging sources and latest-change streams that member lists read. Every call fetches the
 * database through UserDatabase.get() at call time and keeps no state of its own, so any instance
 * serves as well as another.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class CommunityMembershipLocalDataStore {

    /**
     * The roles and permissions of each membership are stored with it.
     */
    fun saveCommunityMemberships(memberships: List<CommunityMembershipEntity>): Completable {
        // The insert waits until the Completable is subscribed, and an insert error reaches the
        // subscriber as onError.
        return Completable.fromAction {
            UserDatabase.get().communityMembershipDao().insert(memberships)
        }
    }

    fun getMembership(communityId: String, userId: String): CommunityMembershipEntity? {
        // Blocking read on the calling thread; it returns null when no row matches this pair.
        return UserDatabase.get().communityMembershipDao().getByCommunityIdAndUserIdNow(communityId, userId)
    }

    fun observeMembership(communityId: String, userId: String): Flowable<CommunityMembershipEntity> {
        return UserDatabase.get().communityMembershipDao().getById(communityId, userId)
    }

    /**
     * Rewrites the memberships of the user unchanged, so lists of members re-read the user.
     */
    fun notifyUserUpdate(userId: String) {
        // Runs at once on the calling thread, not deferred like the save.
        UserDatabase.get().communityMembershipDao().updateUser(userId)
    }

    fun getMembershipPagingSource(
        communityId: String,
        roles: AmityRoles,
        memberships: List<AmityCommunityMembership>,
        isDeleted: Boolean?,
        sortBy: AmityCommunityMembershipSortOption
    ): PagingSource<Int, CommunityMembershipEntity> {
        // Returns a new PagingSource on each call, as the Paging library needs a fresh one after
        // every invalidation.
        return UserDatabase.get().communityMembersDynamicQueryPagingDao()
            .queryCommunityMembership(communityId, roles, memberships, isDeleted, sortBy)
    }

    fun searchMembershipPagingSource(
        communityId: String,
        roles: AmityRoles,
        memberships: List<AmityCommunityMembership>,
        sortBy: AmityCommunityMembershipSortOption,
        keyword: String,
        isDeleted: Boolean?
    ): PagingSource<Int, CommunityMembershipEntity> {
        // The keyword goes to a separate search DAO together with the same filters.
        return UserDatabase.get().communityMemberSearchPagingDao()
            .searchCommunityMembership(communityId, roles, memberships, sortBy, keyword, isDeleted)
    }

    /**
     * The newest membership of the query changed after this call that the query identified by the
     * key creator and nonce has not listed yet. With no roles asked for, roles do not filter.
     */
    fun getLatestMembership(
        communityId: String,
        memberships: List<AmityCommunityMembership>,
        roles: AmityRoles,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<CommunityMembershipEntity> {
        // Membership filters are sent as their API keys. The key creator is reduced to the hash
        // code of its map, so key creators with equal maps select the same query's rows.
        return UserDatabase.get().communityMembershipDao().getLatestCommunityMembership(
            communityId,
            memberships.map { it.apiKey }.toTypedArray(),
            roles.isNotEmpty(),
            roles.toTypedArray(),
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce
        )
    }
}
