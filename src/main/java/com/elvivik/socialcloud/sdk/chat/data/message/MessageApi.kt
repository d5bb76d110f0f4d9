package com.elvivik.socialcloud.sdk.chat.data.message

import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateMessageRequest
import com.syvavia.ekosdk.internal.api.socket.request.MessageUpdateDataRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Message endpoints. Each answers with the message payload: the messages touched with their
 * sub-channels, users and files.
 */
internal interface MessageApi {

    @POST("api/v5/messages")
    fun createMessage(@Body request: CreateMessageRequest): Single<MessageQueryDto>

    @PUT("api/v5/messages/{messageId}")
    fun updateMessage(
        @Path("messageId") messageId: String,
        @Body request: MessageUpdateDataRequest
    ): Single<MessageQueryDto>

    @DELETE("api/v5/messages/{messageId}")
    fun deleteMessage(@Path("messageId") messageId: String): Single<MessageQueryDto>

    @GET("api/v5/messages/{messageId}")
    fun getMessage(@Path("messageId") messageId: String): Single<MessageQueryDto>

    /**
     * Messages of one sub-channel. parentId applies only with filterByParentId; aroundMessageId
     * asks for the page around that message. Null arguments are left out of the query string.
     */
    @GET("api/v5/messages")
    fun queryMessages(
        @Query("messageFeedId") subChannelId: String,
        @Query("filterByParentId") filterByParentId: Boolean? = null,
        @Query("parentId") parentId: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("includeTags[]") includingTags: List<String>? = null,
        @Query("excludeTags[]") excludingTags: List<String>? = null,
        @Query("dataType") dataType: String? = null,
        @Query("aroundMessageId") aroundMessageId: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[sortBy]", encoded = true) sortBy: String? = null,
        @Query(value = "options[token]") nextPageToken: String? = null
    ): Single<MessageQueryDto>
}
