/*
 * Retrofit interface for the notification tray endpoints. It covers paged listing of tray items,
 * reading and setting the tray-level seen state, and marking individual items as seen. Each call
 * returns a Single of the DTO that the server's reply is parsed into.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.elvivik.socialcloud.sdk.dto.core.notificationtray.MarkItemSeenDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.MarkTraySeenDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTrayItemSeenRequest
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTrayQueryDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTraySeenDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTraySeenRequest

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface NotificationTrayApi {
    /**
     * The options[limit] key is sent pre-encoded so its brackets reach the server literally; null
     * values are left out of the URL.
     */
    @GET("api/v1/notification-tray")
    fun queryNotificationTrayItems(
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<NotificationTrayQueryDto>

    /**
     * Reads the seen state of the tray as a whole, kept apart from the per-item state sent through
     * items/seen.
     */
    @GET("api/v1/notification-tray/tray/seen")
    fun getNotificationTraySeen(): Single<NotificationTraySeenDto>

    /**
     * Shares its path with the GET above; POST records the tray as seen and the reply is parsed
     * into MarkTraySeenDto.
     */
    @POST("api/v1/notification-tray/tray/seen")
    fun markNotificationTrayAsSeen(
        @Body request: NotificationTraySeenRequest
    ): Single<MarkTraySeenDto>

    /**
     * Marks individual items seen, with the items given in the request body rather than in the
     * URL.
     */
    @POST("api/v1/notification-tray/items/seen")
    fun markNotificationItemsAsSeen(
        @Body request: NotificationTrayItemSeenRequest
    ): Single<MarkItemSeenDto>
}
