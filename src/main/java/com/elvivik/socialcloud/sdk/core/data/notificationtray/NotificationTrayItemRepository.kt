/*
 * Exposes notification tray items to callers as an RxJava 3 paging stream and marks single items
 * as seen. Paging combines NotificationTrayMediator with a paging source from the local data
 * store, and NotificationTrayModelMapper maps each stored item to the public model.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.core.data.notificationtray.paging.NotificationTrayMediator
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

internal class NotificationTrayItemRepository {

    fun getNotificationTrayItemPagingData(): Flowable<PagingData<AmityNotificationTrayItem>> {
        // Pages hold 20 items with placeholders off. The local source is passed as a lambda, so a
        // new PagingSource is built on each call to it. toRx3 bridges the created stream to an
        // RxJava 3 Flowable.
        return QueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            mediator = NotificationTrayMediator(),
            localDataStore = {
                NotificationTrayLocalDataStore().getNotificationTrayItemPagingSource()
            },
            mapFunction = NotificationTrayModelMapper()
        ).create().toRx3()
    }

    /**
     * The server call runs first, and the local row then gets the lastSeenAt from the reply, or
     * the current time if the reply has none. A failed request therefore leaves the local item
     * unchanged.
     */
    fun markSeen(notiTrayItemId: String): Completable {
        return NotificationTrayRemoteDataStore().markTrayItemSeen(notiTrayItemId)
            .flatMapCompletable {
                NotificationTrayLocalDataStore().markSeen(notiTrayItemId, it.lastSeenAt ?: DateTime.now())
            }.onErrorResumeNext {
                Completable.error(it)
            }
    }
}
