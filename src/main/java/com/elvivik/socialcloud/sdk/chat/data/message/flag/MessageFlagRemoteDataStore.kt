/*
 * Sends message flag requests over HTTP. Each method asks AmityHttpClient for the MessageFlagApi
 * service and chains one request onto it with flatMap.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import io.reactivex.rxjava3.core.Single

internal class MessageFlagRemoteDataStore {

    /**
     * If getting the service fails, or the request itself fails, the returned Single ends with
     * that error. Nothing is stored here.
     */
    fun flagMessage(messageId: String, request: FlagContentRequest): Single<MessageQueryDto> {
        return AmityHttpClient.get(MessageFlagApi::class)
            .flatMap { it.flagMessage(messageId, request) }
    }

    fun unflagMessage(messageId: String): Single<MessageQueryDto> {
        return AmityHttpClient.get(MessageFlagApi::class)
            .flatMap { it.unflagMessage(messageId) }
    }

    fun isFlaggedByMe(messageId: String): Single<JsonObject> {
        return AmityHttpClient.get(MessageFlagApi::class)
            .flatMap { it.isFlaggedByMe(messageId) }
    }
}
