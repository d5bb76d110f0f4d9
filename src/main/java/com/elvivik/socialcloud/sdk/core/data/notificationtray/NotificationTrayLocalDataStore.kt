/*
 * Reads and writes notification tray items in the local user database, reaching the DAOs through
 * UserDatabase.get() on every call. Saving and marking seen return Completables that do nothing
 * until subscribed. getNotificationTrayItem instead runs its lookup on the io scheduler and blocks
 * the caller until it finishes. Paging and live observation come straight from the DAOs.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class NotificationTrayLocalDataStore {

    fun observe(notificationId: String): Flowable<NotificationTrayItemEntity> {
        return UserDatabase.get()
            .notificationTrayItemDao()
            .observeNotificationTrayItem(notificationId)
            .map {
                it
            }
    }

    /**
     * Returns null when no row matches the id. The local variable is assigned only inside the
     * callable, and blockingAwait waits for that callable before the return reads it.
     */
    fun getNotificationTrayItem(notificationId: String): NotificationTrayItemEntity? {
        var notificationTrayItem: NotificationTrayItemEntity? = null

        Completable.fromCallable {
            UserDatabase.get()
                .notificationTrayItemDao()
                .getByIdNow(notificationId)?.let { notiItem ->
                    notificationTrayItem = notiItem
                }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        return notificationTrayItem
    }

    fun saveNotificationTrayItems(items: List<NotificationTrayItemEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().notificationTrayItemDao().save(items)
        }
    }

    fun getNotificationTrayItemPagingSource(): PagingSource<Int, NotificationTrayItemEntity> {
        return UserDatabase.get()
            .notificationTrayItemPagingDao()
            .queryNotificationTrayItems()
    }

    fun markSeen(
        notificationId: String,
        lastSeenAt: DateTime
    ): Completable {
        return Completable.fromAction {

            // check current last seen, so we don't update from old to new
            val currentSeen =
                UserDatabase.get().notificationTrayItemDao().getByIdNow(notificationId)

            // A missing row or a missing stored time lets the write through. Otherwise the new
            // time must be strictly later, so with 10:00 stored, a given 09:00 or 10:00 is
            // skipped.
            if (currentSeen?.lastSeenAt == null || lastSeenAt.isAfter(currentSeen.lastSeenAt)) {
                UserDatabase.get().notificationTrayItemDao().markAsSeen(
                    notificationId = notificationId,
                    lastSeenAt = lastSeenAt
                )
            }
        }
    }

}
