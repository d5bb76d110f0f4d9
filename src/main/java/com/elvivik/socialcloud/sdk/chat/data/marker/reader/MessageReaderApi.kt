/*
 * Declares the Retrofit endpoints for message-feed reading markers. Retrofit builds the
 * implementation, and each call yields one parsed response or an error through an RxJava Single.
 */
package com.elvivik.socialcloud.sdk.chat.data.marker.reader

import com.syvavia.ekosdk.internal.api.dto.SubChannelMarkingDto
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface MessageReaderApi {

    /**
     * The sub-channel id is substituted into the messageFeedId path segment, and start and stop
     * reading use POST with no body.
     */
    @POST("api/v1/markers/message-feeds/{messageFeedId}/start-reading")
    fun startSubChannelReading(@Path("messageFeedId") subChannelId: String): Single<SubChannelMarkingDto>

    @POST("api/v1/markers/message-feeds/reading")
    fun readSubChannel(@Body request: ReadSubChannelRequest): Single<SubChannelMarkingDto>

    @POST("api/v1/markers/message-feeds/{messageFeedId}/stop-reading")
    fun stopSubChannelReading(@Path("messageFeedId") subChannelId: String): Single<SubChannelMarkingDto>

    /**
     * Delivery and read marks use PUT with a JSON body, and only mark-read returns an untyped
     * JsonObject.
     */
    @PUT("api/v1/markers/message-feeds/{messageFeedId}/mark-delivering")
    fun markMessageDelivered(@Path("messageFeedId") subChannelId: String, @Body request: MarkMessageDeliveredRequest): Single<SubChannelMarkingDto>

    @PUT("/api/v1/markers/message-feeds/{messageFeedId}/mark-read")
    fun markMessageRead(@Path("messageFeedId") subChannelId: String, @Body request: MarkMessageReadRequest): Single<JsonObject>
}
