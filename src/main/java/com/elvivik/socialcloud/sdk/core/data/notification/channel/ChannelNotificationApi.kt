/*
 * Retrofit interface that reads and writes notification settings at one endpoint path. A GET
 * returns the settings DTO, and a POST sends a channel save request body and returns the raw JSON
 * reply.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.channel

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChannelNotificationApi {

    /**
     * The level defaults to channel, and Retrofit leaves a null channelId out of the query string.
     */
    @GET("api/v3/notification/setting")
    fun getSetting(
        @Query("level") level: String = "channel",
        @Query("channelId") channelId: String? = null
    ): Single<EkoPushNotificationEventDto>


    @POST("api/v3/notification/setting")
    fun saveSetting(
        @Body request: NotificationSaveSettingsRequest.Channel
    ): Single<JsonObject>

}
