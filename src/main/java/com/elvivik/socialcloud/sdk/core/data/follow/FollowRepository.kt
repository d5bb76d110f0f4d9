/*
 * Keeps follow relationships and follow counts in step between the server and the local cache.
 * Each write (request, accept, decline, remove, unfollow, block, unblock) calls
 * FollowRemoteDataStore and persists the returned list through FollowQueryPersister. Five of these
 * then nudge cached follower, following or pending counts by one so observers see the change
 * without a refetch. The inherited object-repository hooks serve a cached follow-count row, and
 * the paging methods pair a mediator that fills the cache with a local paging source that reads
 * it. On failure, accept, decline, remove and unfollow write a status back into the local
 * relationship row.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.follow.info.MyFollowInfoModelMapper
import com.elvivik.socialcloud.sdk.core.data.follow.paging.BlockedMediator
import com.elvivik.socialcloud.sdk.core.data.follow.paging.FollowerMediator
import com.elvivik.socialcloud.sdk.core.data.follow.paging.FollowingMediator
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import com.elvivik.socialcloud.sdk.model.core.follow.AmityMyFollowInfo
import com.elvivik.socialcloud.sdk.model.core.follow.AmityUserFollowInfo
import com.elvivik.socialcloud.sdk.social.data.follow.FollowRelationshipModelMapper
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.user.helper.UserRepositoryHelper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Binds the generic object repository to follow-count rows, which MyFollowInfoModelMapper turns
 * into AmityMyFollowInfo.
 */
internal class FollowRepository : AmityObjectRepository<EkoFollowCountEntity, AmityMyFollowInfo>() {

    /**
     * objectId is not used here, because the remote call always fetches the current user's follow
     * info and persists it.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return FollowRemoteDataStore().getMyFollowInfo().flatMapCompletable {
            FollowQueryPersister().persist(it)
        }
    }

    /**
     * Synchronous cache lookup keyed by objectId, returning null when no count row is stored.
     */
    override fun queryFromCache(objectId: String): EkoFollowCountEntity? {
        return FollowLocalDataStore().getFollowCount(objectId)
    }

    override fun mapper(): ModelMapper<EkoFollowCountEntity, AmityMyFollowInfo> {
        return MyFollowInfoModelMapper()
    }

    /**
     * Emits the cached count row for objectId again whenever it changes, so persisted updates
     * reach observers.
     */
    override fun observeFromCache(objectId: String): Flowable<EkoFollowCountEntity> {
        return FollowLocalDataStore().observeFollowCount(objectId)
    }

    /**
     * Fetches and persists the target user's follow info first, and only after that completes
     * starts observing the cache. A failed fetch therefore ends the stream with that error and
     * emits nothing from the cache.
     */
    fun getUserFollowInfo(userId: String): Flowable<AmityUserFollowInfo> {
        // The current user id is read when this method is called, not when the result is
        // subscribed.
        val myUserId = AmityCoreClient.getUserId()
        return FollowRemoteDataStore()
            .getUserFollowInfo(userId)
            .flatMapCompletable {
                FollowQueryPersister().persist(it)
            }.andThen(
                Flowable.combineLatest(
                    FollowLocalDataStore().observeUserFollow(myUserId, userId),
                    FollowLocalDataStore().observeFollowCount(userId),
                    BiFunction { followEntity, followCountEntity ->
                        UserRepositoryHelper().attachUserFollowInfoDataAndMapToExternal(
                            UserRepositoryHelper().attachDataAndMapToExternal(followEntity),
                            followCountEntity
                        )
                    }
                )

            )
    }

    /**
     * Sends the follow request, persists the response, and then emits the resulting status. Counts
     * change only when the server reports the follow as already accepted.
     */
    fun requestFollow(userId: String): Single<AmityFollowStatus> {
        return FollowRemoteDataStore().requestFollow(userId)
            .flatMap {
                FollowQueryPersister().persist(it).andThen(
                    Single.create { emitter ->
                        val status = AmityFollowStatus.enumOf(it.follows.first().status)
                        // A follow that still needs approval leaves all counts alone. For an
                        // accepted follow, my followingCount of 5 becomes 6 and the target's
                        // followerCount of 10 becomes 11. A missing row or a null count is skipped
                        // without error.
                        if (status == AmityFollowStatus.ACCEPTED) {
                            val followLocalDataStore = FollowLocalDataStore()
                            val myUserId = AmityCoreClient.getUserId()
                            followLocalDataStore
                                .getFollowCountByIdNow(myUserId)
                                ?.followingCount
                                ?.let {
                                    followLocalDataStore
                                        .updateFollowingCount(myUserId, (it + 1).toInt())
                                }

                            followLocalDataStore
                                .getFollowCountByIdNow(userId)
                                ?.followerCount
                                ?.let {
                                    followLocalDataStore
                                        .updateFollowerCount(userId, (it + 1).toInt())
                                }
                        }
                        // The status is emitted whether or not any count was updated.
                        emitter.onSuccess(status)
                    }

                )
            }
    }

    /**
     * userId is the requester being accepted. Their followingCount goes up by one, my
     * followerCount goes up by one, and my pendingCount goes down by one.
     */
    fun acceptFollow(userId: String): Completable {
        return FollowRemoteDataStore().acceptFollow(userId)
            .flatMapCompletable { listDto ->
                FollowQueryPersister().persist(listDto).andThen(
                    Completable.fromAction {
                        val followLocalDataStore = FollowLocalDataStore()
                        followLocalDataStore
                            .getFollowCountByIdNow(userId)
                            ?.followingCount
                            ?.let {
                                followLocalDataStore
                                    .updateFollowingCount(userId, (it + 1).toInt())
                            }
                        val myUserId = AmityCoreClient.getUserId()
                        followLocalDataStore
                            .getFollowCountByIdNow(myUserId)
                            ?.let { entity ->

                                entity.followerCount?.let {
                                    followLocalDataStore
                                        .updateFollowerCount(myUserId, (it + 1).toInt())
                                }

                                // The pending count is decremented only while it is above zero, so
                                // 3 becomes 2 but 0 stays at 0 and never goes negative.
                                entity.pendingCount?.let { count ->
                                    if (count > 0) {
                                        followLocalDataStore.updatePendingCount(
                                            myUserId,
                                            (count - 1).toInt()
                                        )
                                    }
                                }
                            }
                    })
            }.doOnError {
                // doOnError only observes the failure, and the error still reaches the subscriber.
                // ITEM_NOT_FOUND marks the request as gone (NONE); any other error restores it as
                // PENDING.
                if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                    FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
                } else {
                    FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.PENDING)
                }
            }
    }

    /**
     * Declining a request changes no follower or following counts. Only my pendingCount drops by
     * one, and it is left alone once it is zero.
     */
    fun declineFollow(userId: String): Completable {
        return FollowRemoteDataStore().declineFollow(userId)
            .flatMapCompletable { listDto ->
                FollowQueryPersister().persist(listDto).andThen(
                    Completable.fromAction {
                        val followLocalDataStore = FollowLocalDataStore()
                        val myUserId = AmityCoreClient.getUserId()

                        followLocalDataStore
                            .getFollowCountByIdNow(myUserId)
                            ?.let { entity ->

                                entity.pendingCount?.let { count ->
                                    if (count > 0) {
                                        followLocalDataStore.updatePendingCount(
                                            myUserId,
                                            (count - 1).toInt()
                                        )
                                    }
                                }
                            }
                    })
            }
            .doOnError {
                // Same rollback as acceptFollow: NONE when the request no longer exists, otherwise
                // PENDING.
                if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                    FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
                } else {
                    FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.PENDING)
                }
            }
    }

    /**
     * Uses the same remote declineFollow call as declineFollow, but the cache effects differ. The
     * removed follower's followingCount and my followerCount each drop by one.
     */
    fun removeFollower(userId: String): Completable {
        return FollowRemoteDataStore().declineFollow(userId)
            .flatMapCompletable { listDto ->
                FollowQueryPersister().persist(listDto).andThen(
                    Completable.fromAction {
                        val followLocalDataStore = FollowLocalDataStore()
                        val myUserId = AmityCoreClient.getUserId()

                        followLocalDataStore
                            .getFollowCountByIdNow(userId)
                            ?.followingCount
                            ?.let {
                                // Each decrement is guarded by a check above zero, so a count of 1
                                // becomes 0 and a count of 0 stays 0.
                                if (it > 0) {
                                    followLocalDataStore
                                        .updateFollowingCount(userId, (it - 1).toInt())
                                }
                            }


                        followLocalDataStore
                            .getFollowCountByIdNow(myUserId)
                            ?.let { entity ->

                                entity.followerCount?.let {
                                    if (it > 0) {
                                        followLocalDataStore
                                            .updateFollowerCount(myUserId, (it - 1).toInt())
                                    }
                                }
                            }
                    })

            }
            .doOnError {
                // On errors other than ITEM_NOT_FOUND, the follower row is set back to ACCEPTED,
                // because the existing follow is still in place.
                if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                    FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.NONE)
                } else {
                    FollowLocalDataStore().updateFollower(userId, AmityFollowStatus.ACCEPTED)
                }
            }
    }

    /**
     * Unfollowing lowers my followingCount and userId's followerCount by one each, never below
     * zero.
     */
    fun unfollow(userId: String): Completable {
        return FollowRemoteDataStore().unfollow(userId)
            .flatMapCompletable { listDto ->
                FollowQueryPersister().persist(listDto).andThen(
                    Completable.fromAction {
                        val followLocalDataStore = FollowLocalDataStore()
                        val myUserId = AmityCoreClient.getUserId()

                        followLocalDataStore
                            .getFollowCountByIdNow(myUserId)
                            ?.let {
                                it.followingCount?.let {
                                    if (it > 0) {
                                        followLocalDataStore
                                            .updateFollowingCount(myUserId, (it - 1).toInt())
                                    }
                                }
                            }

                        followLocalDataStore
                            .getFollowCountByIdNow(userId)
                            ?.let {

                                it.followerCount?.let {
                                    if (it > 0) {
                                        followLocalDataStore
                                            .updateFollowerCount(userId, (it - 1).toInt())
                                    }
                                }
                            }
                    })
            }
            .doOnError {
                // This writes the following row (me to userId), unlike the other rollbacks, which
                // write the follower row. Any error other than ITEM_NOT_FOUND restores it to
                // ACCEPTED.
                if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                    FollowLocalDataStore().updateFollowing(userId, AmityFollowStatus.NONE)
                } else {
                    FollowLocalDataStore().updateFollowing(userId, AmityFollowStatus.ACCEPTED)
                }
            }
    }

    fun getFollowingsPagingData(
        userId: String,
        filter: AmityFollowStatusFilter
    ): Flowable<PagingData<AmityFollowRelationship>> {
        // Pages of 20 with placeholders turned off. FollowingMediator loads remote pages for
        // userId and filter into the cache, and the pager reads them back through the local paging
        // source.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = defaultPageSize, enablePlaceholders = false),
            mediator = FollowingMediator(userId, filter),
            pageSourceFactory = {
                FollowLocalDataStore().getFollowingsPagingSource(userId, filter)
            },
            modelMapper = FollowRelationshipModelMapper()
        ).create().toRx3()
    }

    fun getFollowersPagingData(
        userId: String,
        filter: AmityFollowStatusFilter
    ): Flowable<PagingData<AmityFollowRelationship>> {
        // Mirrors getFollowingsPagingData for the followers side, using FollowerMediator and the
        // followers paging source.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = defaultPageSize, enablePlaceholders = false),
            mediator = FollowerMediator(userId, filter),
            pageSourceFactory = {
                FollowLocalDataStore().getFollowersPagingSource(userId, filter)
            },
            modelMapper = FollowRelationshipModelMapper()
        ).create().toRx3()
    }

    /**
     * Reads only the cache and makes no network call. Each emitted relationship row is mapped to
     * the external model.
     */
    fun getLatestFollowing(userId: String, filter: AmityFollowStatusFilter): Flowable<AmityFollowRelationship> {
        return FollowLocalDataStore()
            .getLatestFollowing(userId, filter)
            .map { FollowRelationshipModelMapper().map(it) }
    }

    /**
     * Follower-side counterpart of getLatestFollowing, also served from the cache alone.
     */
    fun getLatestFollower(userId: String, filter: AmityFollowStatusFilter): Flowable<AmityFollowRelationship> {
        return FollowLocalDataStore()
            .getLatestFollower(userId, filter)
            .map { FollowRelationshipModelMapper().map(it) }
    }

    /**
     * Blocking persists the server's response and touches no counts.
     */
    fun blockUser(userId: String): Completable {
        return FollowRemoteDataStore().blockUser(userId)
            .flatMapCompletable { FollowQueryPersister().persist(it) }
    }

    /**
     * Unblocking, like blocking, persists the response and leaves every count as it is.
     */
    fun unblockUser(userId: String): Completable {
        return FollowRemoteDataStore().unblockUser(userId)
            .flatMapCompletable { FollowQueryPersister().persist(it) }
    }

    /**
     * Lists only the current user's blocked users, using the id read when this method is called.
     */
    fun getBlockedUsersPagingData(): Flowable<PagingData<AmityFollowRelationship>> {
        val userId = AmityCoreClient.getUserId()
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = defaultPageSize, enablePlaceholders = false),
            mediator = BlockedMediator(userId),
            pageSourceFactory = {
                FollowLocalDataStore().getBlockedPagingSource(userId)
            },
            modelMapper = FollowRelationshipModelMapper()
        ).create().toRx3()
    }

    /**
     * Shared page size for all three pagers. It is set when the repository is constructed, before
     * any method can use it.
     */
    private val defaultPageSize = 20
}
