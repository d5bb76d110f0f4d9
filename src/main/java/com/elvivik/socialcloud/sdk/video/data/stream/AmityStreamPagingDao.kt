/*
 * queryStreamList builds raw SQL over the stream table, keyed by the requested statuses, and hands
 * it to queryPagingData, which Room turns into a PagingSource.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.syvavia.ekosdk.internal.keycreator.StreamKeyCreator

/**
 * Video streams of a stream query, as filed by StreamMediator; newest first.
 */
@Dao
internal interface AmityStreamPagingDao : AmityPagingDao<EkoStreamEntity> {

    /**
     * Observing both EkoStreamEntity and AmityPagingId makes Room invalidate the PagingSource when
     * either stream rows or page ids change.
     */
    @RawQuery(observedEntities = [EkoStreamEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoStreamEntity>

    /**
     * The statuses feed StreamKeyCreator, so each distinct status list reads its own pages,
     * ordered by createdAt descending.
     */
    fun queryStreamList(statuses: List<String>): PagingSource<Int, EkoStreamEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "stream",
                primaryKeyColumnName = "streamId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = StreamKeyCreator(statuses),
                nonce = NONCE,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }

    /**
     * Changing NONCE without changing StreamMediator leaves queryStreamList reading pages filed
     * under another nonce.
     */
    companion object {
        /**
         * The nonce StreamMediator files its pages under.
         */
        const val NONCE = 120
    }
}
