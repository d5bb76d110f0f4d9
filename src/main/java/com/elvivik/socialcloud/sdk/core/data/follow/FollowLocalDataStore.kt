package com.elvivik.socialcloud.sdk.core.data.follow

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.follow.paging.toStatuses
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Relations are rows keyed by (sourceUserId, targetUserId): source follows target. Counts are one
 * row per user. Writers named update* run on the calling thread.
 */
internal class FollowLocalDataStore {

    fun saveFollows(follows: List<EkoUserFollowStatusEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().followDao().save(follows)
        }
    }

    fun saveFollowCounts(followCounts: List<EkoFollowCountEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().followCountDao().save(followCounts)
        }
    }

    /**
     * Blocks the caller until the read on the io scheduler finishes; null when nothing is
     * stored.
     */
    fun getFollowCount(userId: String): EkoFollowCountEntity? {
        var followCount: EkoFollowCountEntity? = null
        Completable.fromAction {
            followCount = UserDatabase.get().followCountDao().getByIdNow(userId)
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return followCount
    }

    /**
     * Reads on the calling thread.
     */
    fun getFollowCountByIdNow(userId: String): EkoFollowCountEntity? {
        return UserDatabase.get().followCountDao().getByIdNow(userId)
    }

    /**
     * Emits the user's counts on every change. A user without stored counts emits zero counts
     * instead of nothing.
     */
    fun observeFollowCount(userId: String): Flowable<EkoFollowCountEntity> {
        return UserDatabase.get().followCountDao()
            .observeByUserId(userId)
            .map { counts ->
                counts.firstOrNull() ?: EkoFollowCountEntity().also {
                    it.userId = userId
                    it.followerCount = 0
                    it.followingCount = 0
                    it.pendingCount = 0
                }
            }
    }

    /**
     * Emits the relation of sourceUserId to targetUserId on every change. While no relation is
     * stored, a relation with the "none" status is emitted.
     */
    fun observeUserFollow(sourceUserId: String, targetUserId: String): Flowable<EkoUserFollowStatusEntity> {
        return UserDatabase.get().followDao()
            .observeFollow(sourceUserId, targetUserId)
            .map { follows ->
                follows.firstOrNull() ?: EkoUserFollowStatusEntity(
                    sourceUserId = sourceUserId,
                    targetUserId = targetUserId,
                    status = AmityFollowStatus.NONE.apiKey
                )
            }
    }

    fun updateFollowingCount(userId: String, followingCount: Int) {
        updateFollowCount(userId) { it.followingCount = followingCount }
    }

    fun updateFollowerCount(userId: String, followerCount: Int) {
        updateFollowCount(userId) { it.followerCount = followerCount }
    }

    fun updatePendingCount(userId: String, pendingCount: Int) {
        updateFollowCount(userId) { it.pendingCount = pendingCount }
    }

    /**
     * Sets the status of userId following the current user.
     */
    fun updateFollower(userId: String, status: AmityFollowStatus) {
        updateFollowStatus(userId, AmityCoreClient.getUserId(), status)
    }

    /**
     * Sets the status of the current user following userId.
     */
    fun updateFollowing(userId: String, status: AmityFollowStatus) {
        updateFollowStatus(AmityCoreClient.getUserId(), userId, status)
    }

    fun getFollowingsPagingSource(
        userId: String,
        filter: AmityFollowStatusFilter
    ): PagingSource<Int, EkoUserFollowStatusEntity> {
        return UserDatabase.get().followingPagingDao().getFollowingPagingSource(userId, filter)
    }

    fun getFollowersPagingSource(
        userId: String,
        filter: AmityFollowStatusFilter
    ): PagingSource<Int, EkoUserFollowStatusEntity> {
        return UserDatabase.get().followingPagingDao().getFollowerPagingSource(userId, filter)
    }

    fun getBlockedPagingSource(userId: String): PagingSource<Int, EkoUserFollowStatusEntity> {
        return UserDatabase.get().followingPagingDao().getBlockedPagingSource(userId)
    }

    /**
     * Emits the most recently updated relation in which userId follows someone with a status
     * the filter admits, again on every change.
     */
    fun getLatestFollowing(
        userId: String,
        filter: AmityFollowStatusFilter
    ): Flowable<EkoUserFollowStatusEntity> {
        return UserDatabase.get().followDao()
            .observeLatestFollowing(userId, filter.toStatuses())
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    /**
     * Emits the most recently updated relation in which someone follows userId with a status the
     * filter admits, again on every change.
     */
    fun getLatestFollower(
        userId: String,
        filter: AmityFollowStatusFilter
    ): Flowable<EkoUserFollowStatusEntity> {
        return UserDatabase.get().followDao()
            .observeLatestFollower(userId, filter.toStatuses())
            .filter { it.isNotEmpty() }
            .map { it.first() }
    }

    /**
     * Touches the user's relations so that lists showing them read the updated user again.
     */
    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().followDao().updateUser(userId)
    }

    private fun updateFollowCount(userId: String, change: (EkoFollowCountEntity) -> Unit) {
        val dao = UserDatabase.get().followCountDao()
        dao.getByIdNow(userId)?.let { followCount ->
            change(followCount)
            dao.update(followCount)
        }
    }

    private fun updateFollowStatus(sourceUserId: String, targetUserId: String, status: AmityFollowStatus) {
        val dao = UserDatabase.get().followDao()
        dao.getFollowNow(sourceUserId, targetUserId)?.let { follow ->
            follow.status = status.apiKey
            dao.update(follow)
        }
    }
}
