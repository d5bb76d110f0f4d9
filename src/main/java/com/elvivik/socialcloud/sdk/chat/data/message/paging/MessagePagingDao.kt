/*
 * Gives Room a paging source over the message table for one message query. The query filters
 * become a MessageKeyCreator. generateQueryStreamSQL turns that key creator, the table, the
 * uniqueId key column, the nonce and the sort order into SQL, and queryPagingData runs that raw
 * query.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity

/**
 * Messages of a message query, as filed by MessageMediator, ordered by channel segment as the sort option asks.
 */
@Dao
internal interface MessagePagingDao : AmityPagingDao<EkoMessageEntity> {

    /**
     * Both the message table and the paging id table are observed. So the source is invalidated
     * when message rows change and also when the page ids filed for a query change, and new pages
     * and edits reach the list either way.
     */
    @RawQuery(observedEntities = [EkoMessageEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoMessageEntity>

    /**
     * FIRST_CREATED sorts by channelSegment ascending, oldest first. Every other sort option sorts
     * descending.
     */
    fun getMessagePagingSource(subChannelId: String, isFilterByParentId: Boolean, parentId: String?, includingTags: AmityTags, excludingTags: AmityTags, isDeleted: Boolean?, sortOption: AmityMessageQuerySortOption, dataType: String?, aroundMessageId: String?, uniqueId: String?): PagingSource<Int, EkoMessageEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "message",
                primaryKeyColumnName = "uniqueId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = MessageKeyCreator(
                    subChannelId,
                    isFilterByParentId,
                    parentId,
                    includingTags,
                    excludingTags,
                    isDeleted,
                    sortOption,
                    dataType,
                    aroundMessageId,
                    uniqueId
                ),
                nonce = NONCE,
                order = if (sortOption == AmityMessageQuerySortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
                sortColumn = "channelSegment"
            )
        )
    }

    companion object {
        /**
         * The nonce MessageMediator files its pages under.
         */
        const val NONCE = 118
    }
}
