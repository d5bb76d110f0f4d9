/*
 * Room DAO that reads channels by id. getChannels builds a raw IN query with one placeholder per
 * id and hands it to the raw-query method. Its observed entities make the Flowable emit again
 * whenever channel or paging-id rows change. queryPagingData serves paged reads over the same
 * tables.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.syvavia.ekosdk.internal.EkoChannelEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Channels read by their ids.
 */
@Dao
internal interface AmityChannelListPagingDao : AmityPagingDao<EkoChannelEntity> {

    @RawQuery(observedEntities = [EkoChannelEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoChannelEntity>

    @RawQuery(observedEntities = [EkoChannelEntity::class, AmityPagingId::class])
    fun getChannelByIdsImpl(query: SimpleSQLiteQuery): Flowable<List<EkoChannelEntity>>

    /**
     * Emits the stored channels among these ids, again whenever the channel table changes.
     */
    fun getChannels(channelIds: List<String>): Flowable<List<EkoChannelEntity>> {
        // Three ids give "?,?,?"; the id values are bound from the array in order, not written
        // into the SQL text.
        val placeholders = channelIds.joinToString(",") { "?" }
        return getChannelByIdsImpl(
            SimpleSQLiteQuery(
                "SELECT * FROM channel WHERE channel.channelId IN ($placeholders)",
                channelIds.toTypedArray()
            )
        )
    }
}
