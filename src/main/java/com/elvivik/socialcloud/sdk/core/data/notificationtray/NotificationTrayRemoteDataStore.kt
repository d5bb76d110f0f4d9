/*
 * Wraps the notification tray HTTP endpoints. Each method first obtains the NotificationTrayApi
 * client from AmityHttpClient, then flatMaps into one call and returns its reply as a Single.
 * Nothing is sent until the Single is subscribed.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.elvivik.socialcloud.sdk.dto.core.notificationtray.MarkItemSeenDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.MarkTraySeenDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTrayItemSeenRequest
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTrayQueryDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTraySeenDto
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTraySeenRequest
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.TrayItemRequest
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

class NotificationTrayRemoteDataStore {

    /**
     * Both arguments default to null and are handed straight to the query.
     */
    fun getNotificationTrayItems(
        limit: Int? = null,
        token: String? = null,
    ): Single<NotificationTrayQueryDto> {
        return AmityHttpClient
            .get(NotificationTrayApi::class)
            .flatMap {
                it.queryNotificationTrayItems(limit, token)
            }
    }

    fun getNotificationTraySeen(): Single<NotificationTraySeenDto> {
        return AmityHttpClient
            .get(NotificationTrayApi::class)
            .flatMap {
                it.getNotificationTraySeen()
            }
    }

    fun markTraySeen(): Single<MarkTraySeenDto> {
        return AmityHttpClient
            .get(NotificationTrayApi::class)
            .flatMap {
                // The seen time is taken when this lambda runs, after the client is obtained on
                // subscription, not when markTraySeen is called.
                it.markNotificationTrayAsSeen(NotificationTraySeenRequest(DateTime.now()))
            }
    }

    fun markTrayItemSeen(notiTrayItemId: String): Single<MarkItemSeenDto> {
        return AmityHttpClient
            .get(NotificationTrayApi::class)
            .flatMap {
                // Sends a list holding just this one item, stamped with the current time at the
                // same point as in markTraySeen.
                it.markNotificationItemsAsSeen(NotificationTrayItemSeenRequest(listOf(TrayItemRequest(notiTrayItemId, DateTime.now()))))
            }
    }

}
