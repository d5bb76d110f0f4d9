package com.syvavia.ekosdk.internal.api

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationRequest
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Push registration endpoints. Both carry the network's API key, since a device may register or
 * unregister a push token for a user who is not logged in any more.
 */
internal interface EkoNotificationApi {

    @POST("api/v1/notification")
    fun registerNotificationToken(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceForPushNotificationRequest
    ): Single<JsonObject>

    /**
     * A DELETE with a body naming the user and device to unregister.
     */
    @HTTP(method = "DELETE", path = "api/v1/notification", hasBody = true)
    fun unregisterNotificationToken(
        @Header("X-API-Key") apiKey: String,
        @Body request: UnregisterDeviceForPushNotificationRequest
    ): Single<JsonObject>
}
