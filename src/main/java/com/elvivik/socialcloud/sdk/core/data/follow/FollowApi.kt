package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.dto.core.follow.FollowQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * "me" paths act on the current user's own relations; every call answers with the relations and
 * counts it changed or lists.
 */
internal interface FollowApi {

    @GET("api/v4/me/followInfo")
    fun getMyFollowInfo(): Single<FollowQueryDto>

    /**
     * Holds the user's counts and the current user's relation to that user.
     */
    @GET("api/v4/users/{userId}/followInfo")
    fun getUserFollowInfo(@Path("userId") userId: String): Single<FollowQueryDto>

    @POST("api/v4/me/following/{userId}")
    fun follow(@Path("userId") userId: String): Single<FollowQueryDto>

    @DELETE("api/v4/me/following/{userId}")
    fun unfollow(@Path("userId") userId: String): Single<FollowQueryDto>

    @POST("api/v4/me/followers/{userId}")
    fun acceptFollower(@Path("userId") userId: String): Single<FollowQueryDto>

    /**
     * Declines a pending request, or removes an accepted follower.
     */
    @DELETE("api/v4/me/followers/{userId}")
    fun declineFollower(@Path("userId") userId: String): Single<FollowQueryDto>

    /**
     * Null arguments are left out of the query string.
     */
    @GET("api/v4/users/{userId}/following")
    fun getFollowings(
        @Path("userId") userId: String,
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<FollowQueryDto>

    @GET("api/v4/users/{userId}/followers")
    fun getFollowers(
        @Path("userId") userId: String,
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<FollowQueryDto>

    @POST("api/v4/me/user-blocks/{userId}")
    fun blockUser(@Path("userId") userId: String): Single<FollowQueryDto>

    @DELETE("api/v4/me/user-blocks/{userId}")
    fun unblockUser(@Path("userId") userId: String): Single<FollowQueryDto>

    @GET("api/v4/me/user-blocks")
    fun getBlockedUsers(
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<FollowQueryDto>
}
