package com.elvivik.socialcloud.sdk.social.data.poll

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPollQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.PollCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollVoteRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Poll endpoints. All but delete answer with the poll payload.
 */
internal interface PollApi {

    @POST("api/v3/polls")
    fun createPoll(@Body request: PollCreateRequest): Single<EkoPollQueryDto>

    /**
     * Changes the poll's status, for instance to close it.
     */
    @PUT("api/v3/polls/{pollId}")
    fun updatePoll(
        @Path("pollId") pollId: String,
        @Body request: PollUpdateRequest
    ): Single<EkoPollQueryDto>

    /**
     * Replaces the current user's answers through the update endpoint; an empty list takes the
     * vote back.
     */
    @PUT("api/v3/polls/{pollId}")
    fun updatePoll(
        @Path("pollId") pollId: String,
        @Body request: PollVoteRequest
    ): Single<EkoPollQueryDto>

    @DELETE("api/v3/polls/{pollId}")
    fun deletePoll(@Path("pollId") pollId: String): Single<EkoDeletionDto>

    @POST("api/v3/polls/{pollId}/votes")
    fun votePoll(
        @Path("pollId") pollId: String,
        @Body request: PollVoteRequest
    ): Single<EkoPollQueryDto>
}
