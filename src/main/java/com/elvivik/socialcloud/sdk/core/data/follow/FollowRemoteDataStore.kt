/*
 * Wraps each FollowApi endpoint in a Single for the paging mediators and other callers.
 * AmityHttpClient.get supplies the API instance and flatMap chains the endpoint call onto it, so a
 * failure to get the client ends the Single with that error and no request is sent. The store
 * keeps no state, so a new instance per call, as the mediators create, behaves the same as a
 * shared one. Every method returns the raw FollowQueryDto, and storing it is up to the caller, as
 * the mediators do through FollowQueryPersister.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.dto.core.follow.FollowQueryDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Single

/**
 * Each call obtains the API client first, so no request is made until the result is subscribed.
 */
internal class FollowRemoteDataStore {

    fun getMyFollowInfo(): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.getMyFollowInfo() }
    }

    fun getUserFollowInfo(userId: String): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.getUserFollowInfo(userId) }
    }

    /**
     * Calls FollowApi.follow; the status of the new relation is read from the returned dto's
     * follows, not set here.
     */
    fun requestFollow(userId: String): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.follow(userId) }
    }

    fun unfollow(userId: String): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.unfollow(userId) }
    }

    /**
     * Accepts userId's request to follow the current user, through the followers path of
     * FollowApi.
     */
    fun acceptFollow(userId: String): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.acceptFollower(userId) }
    }

    fun declineFollow(userId: String): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.declineFollower(userId) }
    }

    /**
     * status is passed through unchanged. A null status, limit or token is left out of the
     * request, so a first page sends only limit and a later page only token, which is how the
     * mediators call it.
     */
    fun getFollowings(
        userId: String,
        status: String?,
        limit: Int? = null,
        token: String? = null
    ): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class)
            .flatMap { it.getFollowings(userId, status, limit, token) }
    }

    fun getFollowers(
        userId: String,
        status: String?,
        limit: Int? = null,
        token: String? = null
    ): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class)
            .flatMap { it.getFollowers(userId, status, limit, token) }
    }

    fun blockUser(userId: String): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.blockUser(userId) }
    }

    fun unblockUser(userId: String): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.unblockUser(userId) }
    }

    fun getBlockedUsers(limit: Int? = null, token: String? = null): Single<FollowQueryDto> {
        return AmityHttpClient.get(FollowApi::class).flatMap { it.getBlockedUsers(limit, token) }
    }
}
