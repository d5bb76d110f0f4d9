/*
 * Room DAO for the per-user notification tray seen record, keyed by userId. The local data store
 * reads it with getByIdNow, watches it with observeNotificationTraySeen and advances its seen time
 * with markAsSeen, while save and delete come through EkoObjectDao.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

@Dao
abstract class AmityNotificationTraySeenDao:EkoObjectDao<NotificationTraySeenEntity>() {

    /**
     * Room generates this abstract query, and the getByIdNow override required by EkoObjectDao
     * forwards to it; returns null when the user has no row.
     */
    @Query("SELECT * from notificationTraySeen where userId = :userId")
    abstract fun getByIdNowImpl(userId: String): NotificationTraySeenEntity?

    override fun getByIdNow(userId: String): NotificationTraySeenEntity? {
        return getByIdNowImpl(userId)
    }

    @Delete
    abstract override fun delete(notitray: NotificationTraySeenEntity)

    @Query("DELETE from notificationTraySeen")
    abstract override fun deleteAll()


    /**
     * Room re-queries and emits again whenever the notificationTraySeen table changes.
     */
    @Query("SELECT * from notificationTraySeen where userId = :userId")
    abstract fun observeNotificationTraySeenImpl(userId: String): Flowable<NotificationTraySeenEntity>

    fun observeNotificationTraySeen(userId: String): Flowable<NotificationTraySeenEntity> = observeNotificationTraySeenImpl(userId)

    /**
     * Changes only lastTraySeenAt on an existing row and returns how many rows changed, so the
     * result is 0 when no row has this userId.
     */
    @Query("UPDATE notificationTraySeen SET lastTraySeenAt = :lastTraySeenAt WHERE userId = :userId")
    abstract fun updateLastTraySeenAt(userId: String, lastTraySeenAt: DateTime): Int

    fun markAsSeen(userId: String, lastTraySeenAt: DateTime): Int {
        return updateLastTraySeenAt(userId, lastTraySeenAt)
    }

}
