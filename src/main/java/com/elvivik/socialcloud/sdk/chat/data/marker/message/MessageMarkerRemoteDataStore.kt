/*
 * Turns message-marker queries into network calls. Each method first gets the MessageMarkerApi
 * service from AmityHttpClient as a Single, then flatMaps into the matching endpoint, so nothing
 * is requested until the returned Single is subscribed.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.message

import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageDeliveredUsersRequest
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageReadUsersRequest
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.MessageDeliveredUsersQueryDto
import com.syvavia.ekosdk.internal.api.dto.MessageMarkerQueryDto
import com.syvavia.ekosdk.internal.api.dto.MessageReadUsersQueryDto
import io.reactivex.rxjava3.core.Single

 /**
  * Holds no state, so callers may create a new instance for each call.
  */
 class MessageMarkerRemoteDataStore() {

    fun queryMessageMarkers(messageIds: List<String>? = null): Single<MessageMarkerQueryDto> {
        return AmityHttpClient.get(MessageMarkerApi::class)
            .flatMap { it.queryMessageMarkers(messageIds) }
    }
    /**
     * Unpacks the request into messageId, memberships, limit and token. The delivered-users method
     * below passes its request in the same order.
     */
    fun queryMessageReadUsers(request: MessageReadUsersRequest): Single<MessageReadUsersQueryDto> {
        return AmityHttpClient.get(MessageMarkerApi::class)
            .flatMap {
                it.queryMessageReadUsers(request.messageId, request.memberships, request.limit, request.token)
            }
    }
    fun queryMessageDeliveredUsers(request: MessageDeliveredUsersRequest): Single<MessageDeliveredUsersQueryDto> {
        return AmityHttpClient.get(MessageMarkerApi::class)
            .flatMap {
                it.queryMessageDeliveredUsers(request.messageId, request.memberships, request.limit, request.token)
            }
    }

}
