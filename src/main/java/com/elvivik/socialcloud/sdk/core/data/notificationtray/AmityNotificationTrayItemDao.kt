/*
 * Room data access for locally cached notification tray items keyed by notificationId, built on
 * the shared EkoObjectDao base. It offers lookup, deletion, a reactive stream of one item, and an
 * update of that item's lastSeenAt.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

@Dao
internal abstract class AmityNotificationTrayItemDao : EkoObjectDao<NotificationTrayItemEntity>() {

    /**
     * Sets notificationId to itself, which changes no data but still counts as a write to the
     * table, so Room observers of notificationTrayItem, such as the Flowable below, re-run their
     * queries.
     */
    @Query("UPDATE notificationTrayItem set notificationId = notificationId where notificationId = :notificationId")
    abstract fun updateNotificationItem(notificationId: String)

    @Query("SELECT * from notificationTrayItem where notificationId = :notificationId")
    abstract fun getByIdNowImpl(notificationId: String): NotificationTrayItemEntity?

    override fun getByIdNow(notificationId: String): NotificationTrayItemEntity? =
        getByIdNowImpl(notificationId)

    @Delete
    abstract override fun delete(notitray: NotificationTrayItemEntity)

    @Query("DELETE from notificationTrayItem")
    abstract override fun deleteAll()

    /**
     * Room emits again each time the table changes; because the element type is non-null, no item
     * is emitted while no row matches the id.
     */
    @Query("SELECT * from notificationTrayItem where notificationId = :notificationItemId")
    abstract fun observeNotificationTrayItemImpl(notificationItemId: String): Flowable<NotificationTrayItemEntity>

    fun observeNotificationTrayItem(notificationTrayItemId: String): Flowable<NotificationTrayItemEntity> =
        observeNotificationTrayItemImpl(notificationTrayItemId)

    /**
     * Returns the number of rows updated, which is 0 when no cached item has this notificationId.
     */
    @Query("UPDATE notificationTrayItem SET lastSeenAt = :lastSeenAt WHERE notificationId = :notificationId")
    abstract fun updateLastSeenAt(notificationId: String, lastSeenAt: DateTime): Int

    fun markAsSeen(notificationId: String, lastSeenAt: DateTime): Int =
        updateLastSeenAt(notificationId, lastSeenAt)

}
