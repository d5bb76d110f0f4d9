/*
 * Issues the message-reader marker calls over HTTP. Each method takes the MessageReaderApi Single
 * from AmityHttpClient.get and flatMaps it into exactly one endpoint call. The methods keep no
 * state and can be called in any order. All but markMessageRead return marker DTOs.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.reader

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.SubChannelMarkingDto
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class MarkReadRemoteDataStore {

    fun startSubChannelReading(subChannelId: String): Single<SubChannelMarkingDto> {
        return AmityHttpClient.get(MessageReaderApi::class)
                .flatMap { it.startSubChannelReading(subChannelId) }
    }

    /**
     * All ids go into one request body, so a single call covers the whole list.
     */
    fun readSubChannel(subChannelIds: List<String>): Single<SubChannelMarkingDto> {
        val request = ReadSubChannelRequest(subChannelIds)
        return AmityHttpClient.get(MessageReaderApi::class)
                .flatMap { it.readSubChannel(request) }
    }

    fun stopSubChannelReading(subChannelId: String): Single<SubChannelMarkingDto> {
        return AmityHttpClient.get(MessageReaderApi::class)
                .flatMap { it.stopSubChannelReading(subChannelId) }
    }

    fun markMessageDelivered(subChannelId: String, messageId: String): Single<SubChannelMarkingDto> {
        val request = MarkMessageDeliveredRequest(messageId)
        return AmityHttpClient.get(MessageReaderApi::class)
                .flatMap { it.markMessageDelivered(subChannelId, request) }
    }

    fun markMessageRead(subChannelId: String, readToSegment: Int): Single<JsonObject> {
        // The sub-channel id fills the body's messageFeedId as well as the path.
        val request = MarkMessageReadRequest(subChannelId, readToSegment)
        return AmityHttpClient.get(MessageReaderApi::class)
                .flatMap { it.markMessageRead(subChannelId, request) }
    }
}
