/*
 * Reads, watches and writes the stored seen record through the user database's DAO, usually for
 * the user returned by AmityCoreClient.getUserId(). The repository uses it for cache reads and
 * local updates, and the persister uses it to save server data.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity
import com.syvavia.ekosdk.internal.data.UserDatabase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.joda.time.DateTime

class NotificationTraySeenLocalDataStore {

    fun observe(userId: String): Flowable<NotificationTraySeenEntity> {
        return UserDatabase.get().notificationTraySeenDao().observeNotificationTraySeen(userId).map{it}
    }

    /**
     * Runs the lookup on the io scheduler but blocks the calling thread until it ends; returns
     * null when no row exists for the current user.
     */
    fun getNotificationTraySeen(): NotificationTraySeenEntity? {
        var notificationSeen: NotificationTraySeenEntity? = null
        val userId = AmityCoreClient.getUserId()
        Completable.fromCallable {
            val notiTraySeen = UserDatabase.get().notificationTraySeenDao().getByIdNow(userId)
            if (notiTraySeen != null) {
                notificationSeen = notiTraySeen
            }
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return notificationSeen

    }

    /**
     * Deferred: nothing is written until the Completable is subscribed, and no scheduler is set,
     * so the write runs on the subscriber's thread.
     */
    fun saveNotificationTraySeen(notiTraySeen: NotificationTraySeenEntity): Completable {
        return Completable.fromAction{
            UserDatabase.get().notificationTraySeenDao().save(listOf(notiTraySeen))
        }
    }

    /**
     * The user id is read at subscription time, not when this method is called.
     */
    fun updateNotificationTraySeen(lastTraySeenAt: DateTime): Completable {
        return Completable.fromAction {
            val userId = AmityCoreClient.getUserId()
            val currentSeen = UserDatabase.get().notificationTraySeenDao().getByIdNow(userId)
            // Only moves the seen time forward: if 12:00 is stored, a new value of 11:59 is
            // skipped and 12:01 is written.
            if (currentSeen == null || lastTraySeenAt.isAfter(currentSeen.lastTraySeenAt)) {
                UserDatabase.get().notificationTraySeenDao().markAsSeen(userId, lastTraySeenAt)
            }
        }
    }

}
