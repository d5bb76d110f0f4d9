/*
 * Retrofit declarations for the video-streaming REST endpoints, where each call returns an RxJava
 * Single that sends the request when subscribed and emits the decoded DTO. Retrofit leaves null
 * query arguments out of the URL, and a list argument expands into one repeated statuses[] or
 * userPublicIds[] pair per element.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamListDto
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateStreamRequest
import com.syvavia.ekosdk.internal.api.socket.request.EditStreamRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface StreamApi {

    /**
     * Creation and editing both answer with a stream list DTO rather than a single stream.
     */
    @POST("api/v3/video-streaming")
    fun createVideoStreaming(
        @Body request: CreateStreamRequest
    ): Single<EkoStreamListDto>

    /**
     * Editing uses the same path as creation and differs only in the PUT method and the request
     * body type.
     */
    @PUT("api/v3/video-streaming")
    fun editVideoStreaming(@Body request: EditStreamRequest): Single<EkoStreamListDto>

    /**
     * The options[limit] key in queryVideoStreaming is marked encoded, so its bracketed name is
     * sent without further URL encoding; the token value is URL-encoded.
     */
    @GET("api/v3/video-streaming/{streamId}")
    fun getVideoStreaming(@Path("streamId") streamId: String): Single<EkoStreamListDto>

    /**
     * For queryVideoStreaming:
     * - Use :limit and :token for pagination.
     */
    @GET("api/v3/video-streaming/")
    fun queryVideoStreaming(
        @Query("isLive") isLive: Boolean? = null,
        @Query("statuses[]") statuses: List<String>? = null,
        @Query("userPublicIds[]") userPublicIds: List<String>? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]") token: String? = null
    ): Single<EkoStreamQueryDto>

    /**
     * Removes the stream's streaming URL through a DELETE on its sub-path, keyed by streamId.
     */
    @DELETE("api/v3/video-streaming/{streamId}/streaming-url")
    fun disposeVideoStreaming(@Path("streamId") streamId: String): Single<EkoStreamListDto>

}
