/*
 * Room paging query for the notification tray items. It builds the query-stream SQL for the tray
 * and hands it to a raw query, which Room turns into a PagingSource.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity

/**
 * Items of the notification tray, as filed by NotificationTrayMediator, in the server's order.
 */
@Dao
internal interface AmityNotificationTrayItemPagingDao : AmityPagingDao<NotificationTrayItemEntity> {

    /**
     * Observes both the item table and the paging-id table, so the source is invalidated when
     * either the items or their filed order change.
     */
    @RawQuery(observedEntities = [NotificationTrayItemEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, NotificationTrayItemEntity>

    fun queryNotificationTrayItems(): PagingSource<Int, NotificationTrayItemEntity> {
        // The key creator and NONCE are the same ones NotificationTrayMediator passes to its
        // superclass, so this query reads the ids that mediator files. The ids are read in
        // ascending order of their filed position.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "notificationTrayItem",
                primaryKeyColumnName = "notificationId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = NotificationTrayKeyCreator(),
                nonce = NotificationTrayMediator.NONCE,
                order = AmityPagingDao.Order.ASC
            )
        )
    }
}
