/*
 * Declares the Retrofit endpoints for analytics. One POST uploads a batch of recorded activity
 * events and returns raw JSON. Two GETs list the users who viewed a post or saw a story. Every
 * call is exposed as an RxJava Single.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.SendAnalyticsEventsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AnalyticsApi {

    @Headers("Custom-Timeout: 30")
    @POST("api/v1/analytics/activities")
    fun sendAnalytics(@Body request: SendAnalyticsEventsRequest): Single<JsonObject>

    /**
     * Retrofit leaves out a query parameter whose value is null, so limit and token are sent only
     * when the caller supplies them.
     */
    @GET("api/v1/analytics/views/posts/{postId}/users")
    fun queryPostReachUsers(
        @Path("postId") postId: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoUserListDto>

    @GET("api/v1/analytics/views/stories/{storyId}/users")
    fun queryStorySeenUsers(
        @Path("storyId") storyId: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoUserListDto>
}
