/*
 * Retrofit calls for the current user's notification settings in one community: one reads them as
 * a push event payload, the other saves them from a community-level request body.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.community

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface CommunityNotificationApi {

    /**
     * Level defaults to "community"; the settings are those of the current user there.
     */
    @GET("api/v3/notification/setting")
    fun getSetting(
        @Query("level") level: String = "community",
        @Query("communityId") communityId: String
    ): Single<EkoPushNotificationEventDto>

    /**
     * The reply is a plain JSON object, not the settings payload, so the saved settings are not
     * sent back.
     */
    @POST("api/v3/notification/setting")
    fun saveSetting(
        @Body request: NotificationSaveSettingsRequest.Community
    ): Single<JsonObject>
}
