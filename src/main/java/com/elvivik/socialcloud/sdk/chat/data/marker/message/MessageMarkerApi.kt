/*
 * Declares the HTTP GET endpoints for message markers, each returning an RxJava Single of the
 * response DTO. One call fetches markers for a batch of message ids. The other two page through
 * the users who read, or received, a single message. Both can be filtered by membership and paged
 * with a limit and a continuation token.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.message

import com.syvavia.ekosdk.internal.api.dto.MessageDeliveredUsersQueryDto
import com.syvavia.ekosdk.internal.api.dto.MessageMarkerQueryDto
import com.syvavia.ekosdk.internal.api.dto.MessageReadUsersQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MessageMarkerApi {
    /**
     * A null messageIds leaves the parameter out entirely; a list sends one messageIds[] pair per
     * id.
     */
    @GET("api/v1/markers/messages")
    fun queryMessageMarkers(@Query("messageIds[]") messageIds: List<String>? = null): Single<MessageMarkerQueryDto>

    /**
     * With encoded = true, the bracketed options[limit] key is sent without percent-encoding;
     * the token is percent-encoded.
     */
    @GET("api/v1/markers/messages/{messageId}/read-users")
    fun queryMessageReadUsers(
        @Path("messageId") messageId: String,
        @Query("memberships[]") memberships: List<String>? = null,
        @Query(
            value = "options[limit]",
            encoded = true
        ) limit: Int? = null,
        @Query(
            value = "options[token]"
        ) token: String? = null,
    ): Single<MessageReadUsersQueryDto>

    /**
     * This takes the same parameters, with the same encoding, as the read-users call, but lists
     * the users the message was delivered to.
     */
    @GET("api/v1/markers/messages/{messageId}/delivered-users")
    fun queryMessageDeliveredUsers(
        @Path("messageId") messageId: String,
        @Query("memberships[]") memberships: List<String>? = null,
        @Query(
            value = "options[limit]",
            encoded = true
        ) limit: Int? = null,
        @Query(
            value = "options[token]"
        ) token: String? = null,
    ): Single<MessageDeliveredUsersQueryDto>
}
