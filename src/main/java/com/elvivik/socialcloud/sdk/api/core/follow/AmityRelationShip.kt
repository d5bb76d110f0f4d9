package com.elvivik.socialcloud.sdk.api.core.follow

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import com.elvivik.socialcloud.sdk.model.core.follow.AmityMyFollowInfo
import com.elvivik.socialcloud.sdk.model.core.follow.AmityUserFollowInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Executors

private val attachUsersExecutor = Executors.newSingleThreadExecutor()

/**
 * Follow relationships of the current user with other users. Holds no state; every call makes a
 * new repository.
 */
class AmityRelationShip {

    /**
     * Emits ACCEPTED when the user accepts followers at once, PENDING when the request waits for
     * their answer.
     */
    fun follow(userId: String): Single<AmityFollowStatus> {
        return FollowRepository().requestFollow(userId)
    }

    fun unfollow(userId: String): Completable {
        return FollowRepository().unfollow(userId)
    }

    fun acceptMyFollower(userId: String): Completable {
        return FollowRepository().acceptFollow(userId)
    }

    fun declineMyFollower(userId: String): Completable {
        return FollowRepository().declineFollow(userId)
    }

    fun removeMyFollower(userId: String): Completable {
        return FollowRepository().removeFollower(userId)
    }

    fun blockUser(userId: String): Completable {
        return FollowRepository().blockUser(userId)
    }

    fun unblockUser(userId: String): Completable {
        return FollowRepository().unblockUser(userId)
    }

    /**
     * The current user's counts are fetched, then followed in the local store.
     */
    fun getMyFollowInfo(): Flowable<AmityMyFollowInfo> {
        val userId = AmityCoreClient.getUserId()
        return FollowRepository()
            .obtain(userId)
            .ignoreElement()
            .andThen(FollowRepository().observe(userId))
    }

    /**
     * The user's counts together with the current user's status toward them.
     */
    fun getFollowInfo(userId: String): Flowable<AmityUserFollowInfo> {
        return FollowRepository().getUserFollowInfo(userId)
    }

    fun getMyFollowings(filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ALL): Flowable<PagingData<AmityFollowRelationship>> {
        return getFollowings(AmityCoreClient.getUserId(), filter)
    }

    fun getMyFollowers(filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ALL): Flowable<PagingData<AmityFollowRelationship>> {
        return getFollowers(AmityCoreClient.getUserId(), filter)
    }

    /**
     * Users that userId follows. Other users' lists hold accepted relations only.
     */
    fun getFollowings(
        userId: String,
        filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ACCEPTED
    ): Flowable<PagingData<AmityFollowRelationship>> {
        return FollowRepository().getFollowingsPagingData(userId, filter).map { attachUsers(it) }
    }

    /**
     * Users who follow userId. Other users' lists hold accepted relations only.
     */
    fun getFollowers(
        userId: String,
        filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ACCEPTED
    ): Flowable<PagingData<AmityFollowRelationship>> {
        return FollowRepository().getFollowersPagingData(userId, filter).map { attachUsers(it) }
    }

    /**
     * The relation userId most recently started or changed as follower, from the local store,
     * again on every change.
     */
    fun getLatestFollowing(
        userId: String,
        filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ACCEPTED
    ): Flowable<AmityFollowRelationship> {
        return FollowRepository().getLatestFollowing(userId, filter).map { attachUsers(it) }
    }

    /**
     * The relation most recently started or changed by a follower of userId, from the local
     * store, again on every change.
     */
    fun getLatestFollower(
        userId: String,
        filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ACCEPTED
    ): Flowable<AmityFollowRelationship> {
        return FollowRepository().getLatestFollower(userId, filter).map { attachUsers(it) }
    }

    /**
     * Attaches both users from the local store, one relation at a time, off the collecting
     * thread.
     */
    private fun attachUsers(page: PagingData<AmityFollowRelationship>): PagingData<AmityFollowRelationship> {
        return page.map(attachUsersExecutor) { attachUsers(it) }
    }

    private fun attachUsers(relationship: AmityFollowRelationship): AmityFollowRelationship {
        return relationship.apply {
            sourceUser = UserGetUseCase().execute(sourceUserId)
            targetUser = UserGetUseCase().execute(targetUserId)
        }
    }
}
