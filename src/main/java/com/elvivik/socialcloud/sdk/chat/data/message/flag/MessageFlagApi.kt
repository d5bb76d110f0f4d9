/*
 * Declares the Retrofit endpoints to flag a message, remove its flag and ask whether the current
 * user flagged it. Each call answers with one RxJava Single.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface MessageFlagApi {

    /**
     * Sends the flag request body for the message named in the path. The answer is a message query
     * payload.
     */
    @POST("api/v5/messages/{messageId}/flag")
    fun flagMessage(
        @Path("messageId") messageId: String,
        @Body request: FlagContentRequest
    ): Single<MessageQueryDto>

    @DELETE("api/v5/messages/{messageId}/unflag")
    fun unflagMessage(@Path("messageId") messageId: String): Single<MessageQueryDto>

    /**
     * Answers whether the current user has flagged the message, under the key isFlagByMe.
     */
    @GET("api/v5/messages/{messageId}/isflagbyme")
    fun isFlaggedByMe(@Path("messageId") messageId: String): Single<JsonObject>
}
