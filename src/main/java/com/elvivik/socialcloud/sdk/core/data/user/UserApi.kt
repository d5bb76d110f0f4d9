package com.elvivik.socialcloud.sdk.core.data.user

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.UserUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * User endpoints. All but isFlaggedByMe answer with the user list payload.
 */
internal interface UserApi {

    /**
     * Updates the current user, named in the body.
     */
    @PUT("api/v3/users")
    fun updateUser(@Body request: UserUpdateRequest): Single<EkoUserListDto>

    /**
     * Users whose display name matches keyword as matchType says; an empty keyword matches all.
     */
    @GET("api/v3/users")
    fun queryUsers(
        @Query("keyword") keyword: String,
        @Query("matchType") matchType: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<EkoUserListDto>

    @GET("api/v3/users/{userId}")
    fun getUser(@Path("userId") userId: String): Single<EkoUserListDto>

    @GET("api/v3/users/list")
    fun getUserByIds(@Query("userIds[]") userIds: List<String>): Single<EkoUserListDto>

    @POST("api/v3/users/{userId}/flag")
    fun flagUser(@Path("userId") userId: String): Single<EkoUserListDto>

    @DELETE("api/v3/users/{userId}/unflag")
    fun unflagUser(@Path("userId") userId: String): Single<EkoUserListDto>

    /**
     * Answers with a plain object holding whether the current user has flagged this user.
     */
    @GET("api/v3/users/{userId}/isflagbyme")
    fun isFlaggedByMe(@Path("userId") userId: String): Single<JsonObject>
}
