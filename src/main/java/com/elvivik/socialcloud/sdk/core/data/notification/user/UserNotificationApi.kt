/*
 * Retrofit interface for reading and saving notification settings at one endpoint: a GET returns
 * the settings for a level, and a POST sends a user-level save request and returns the raw JSON
 * reply.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.user

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface UserNotificationApi {

    /**
     * The level query parameter defaults to "user", so callers that pass nothing get user-level
     * settings.
     */
    @GET("api/v3/notification/setting")
    fun getSetting(@Query("level") level: String = "user"): Single<EkoPushNotificationModuleDto>

    @POST("api/v3/notification/setting")
    fun saveSetting(@Body request: NotificationSaveSettingsRequest.User): Single<JsonObject>

}
