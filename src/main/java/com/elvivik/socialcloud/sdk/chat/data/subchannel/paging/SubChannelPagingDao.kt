/*
 * Gives Room a paging source over the sub_channel table for one sub-channel query. A
 * SubChannelKeyCreator, the nonce and a descending lastActivity order are turned into SQL by
 * generateQueryStreamSQL.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.syvavia.ekosdk.internal.SubChannelEntity

/**
 * Sub-channels of a channel, as filed by SubChannelMediator; most recently active first.
 */
@Dao
internal interface SubChannelPagingDao : AmityPagingDao<SubChannelEntity> {

    /**
     * Both the sub-channel table and the paging id table are observed. So the source is
     * invalidated when sub-channel rows change and also when the page ids filed for a query
     * change.
     */
    @RawQuery(observedEntities = [SubChannelEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, SubChannelEntity>

    fun getSubChannelPagingSource(channelId: String, excludeMainSubChannel: Boolean, isDeleted: Boolean): PagingSource<Int, SubChannelEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "sub_channel",
                primaryKeyColumnName = "subChannelId",
                additionalPrimaryKeys = mapOf("channelId" to channelId),
                dynamicQueryStreamKeyCreator = SubChannelKeyCreator(channelId, excludeMainSubChannel, isDeleted),
                nonce = NONCE,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "lastActivity"
            )
        )
    }

    companion object {
        /**
         * The nonce SubChannelMediator files its pages under.
         */
        const val NONCE = 119
    }
}
