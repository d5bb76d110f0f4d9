/*
 * Reads and writes cached communities through the DAOs returned by UserDatabase.get(). Writes
 * wrapped in Completable.fromAction run only when subscribed. getCommunityById, hasInLocal and
 * notifyChanges act at once on the calling thread. Observers come back as Flowables from the DAO,
 * and paged lists as PagingSources from three separate paging DAOs; post counts are forwarded to
 * FeedLocalDataStore.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Holds no fields and asks UserDatabase.get() again on every call, so separate instances behave
 * alike.
 */
internal class CommunityLocalDataStore {

    /**
     * Nothing is written until the Completable is subscribed; an exception from the DAO then
     * becomes its error.
     */
    fun saveCommunities(communities: List<CommunityEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().communityDao().save(communities)
        }
    }

    /**
     * Reads on the caller's thread; null when the community is not stored.
     */
    fun getCommunityById(communityId: String): CommunityEntity? {
        return UserDatabase.get().communityDao().getByIdNow(communityId)
    }

    /**
     * Reads a full row only to test presence, on the caller's thread.
     */
    fun hasInLocal(communityId: String): Boolean {
        return getCommunityById(communityId) != null
    }

    /**
     * Returns the DAO stream as it is, with no extra mapping.
     */
    fun observeCommunity(communityId: String): Flowable<CommunityEntity> {
        return UserDatabase.get().communityDao().getByCommunityId(communityId)
    }

    /**
     * Emits the stored rows for these ids, in the order of the ids, whenever the table changes.
     */
    fun getCommunities(communityIds: List<String>): Flowable<List<CommunityEntity>> {
        return UserDatabase.get().communityDao().observeByCommunityIds(communityIds)
            .map { communities ->
                val order = communityIds.withIndex().associate { it.value to it.index }
                // The index map is rebuilt on each emission. Example: ids [b, a] with rows [a, b]
                // give [b, a], and a row whose id is not in the list sorts last. A repeated id
                // takes its last position, since associate keeps the later pair.
                communities.sortedBy { order[it.communityId] ?: Int.MAX_VALUE }
            }
    }

    /**
     * Marks the current user a member, after the server accepted the join at once.
     */
    fun updateJoinCommunity(communityId: String): Completable {
        // Like saveCommunities, the update runs only on subscription.
        return Completable.fromAction {
            UserDatabase.get().communityDao().updateIsJoinedByCommunityId(communityId, true)
        }
    }

    /**
     * The community is kept, marked deleted.
     */
    fun deleteCommunity(communityId: String): Completable {
        // Returns the DAO's Completable directly, with no fromAction wrapper.
        return UserDatabase.get().communityDao().deleteByCommunityId(communityId)
    }

    /**
     * Rewrites the row unchanged so observers of the community emit again.
     */
    fun notifyChanges(communityId: String) {
        // Runs synchronously on the caller's thread rather than as a Completable.
        UserDatabase.get().communityDao().notifyChanges(communityId)
    }

    /**
     * Pure delegation; this store keeps no post counts itself.
     */
    fun getPostCount(targetId: String, feedType: AmityFeedType): Flowable<Int> {
        return FeedLocalDataStore().getPostCount(targetId, feedType)
    }

    /**
     * The newest community of the query changed after this call that the query identified by the
     * key creator and nonce has not listed yet. An empty category id filters on no category.
     */
    fun getLatestCommunity(
        categoryId: String,
        filter: AmityCommunityFilter,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<CommunityEntity> {
        // The two booleans switch membership filtering: ALL gives (false, false), MEMBER gives
        // (true, true), and any other filter gives (true, false). The key creator's map is reduced
        // to its hashCode, so equal query maps give the same key.
        return UserDatabase.get().communityDao().getLatestCommunity(
            categoryId.isNotEmpty(),
            categoryId,
            filter != AmityCommunityFilter.ALL,
            filter == AmityCommunityFilter.MEMBER,
            isDeleted,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce
        )
    }

    fun getCommunityPagingSource(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean
    ): PagingSource<Int, CommunityEntity> {
        // All parameters are passed unchanged to communityQueryPagingDao.
        return UserDatabase.get().communityQueryPagingDao()
            .getCommunityPagingSource(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity)
    }

    fun searchCommunityPagingSource(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean
    ): PagingSource<Int, CommunityEntity> {
        // Same parameters as getCommunityPagingSource, but read from communitySearchPagingDao.
        return UserDatabase.get().communitySearchPagingDao()
            .getCommunityPagingSource(keyword, categoryId, filter, sortBy, isDeleted, includeDiscoverablePrivateCommunity)
    }

    fun getSearchCommunitiesPagingSource(
        query: String,
        filter: AmityCommunityMembershipStatusFilter?,
        tags: AmityTags?,
        categoryIds: List<String>?
    ): PagingSource<Int, CommunityEntity> {
        // The DAO's last argument is always null from here; this path takes no
        // includeDiscoverablePrivateCommunity parameter.
        return UserDatabase.get().searchCommunitiesPagingDao()
            .getSearchCommunitiesPagingSource(query, filter, tags, categoryIds, null)
    }
}
