package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity

/**
 * Channels of a channel query, as filed by ChannelMediator; most recently active first.
 */
@Dao
internal interface ChannelPagingDao : AmityPagingDao<EkoChannelEntity> {

    @RawQuery(observedEntities = [EkoChannelEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoChannelEntity>

    fun getChannelPagingSource(types: Set<@JvmWildcard AmityChannel.Type>, filter: AmityChannelFilter, includingTags: AmityTags, excludingTags: AmityTags, isDeleted: Boolean?): PagingSource<Int, EkoChannelEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "channel",
                primaryKeyColumnName = "channelId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = ChannelKeyCreator(types, filter, includingTags, excludingTags, isDeleted),
                nonce = NONCE,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "lastActivity"
            )
        )
    }

    companion object {
        /**
         * The nonce ChannelMediator files its pages under.
         */
        const val NONCE = 111
    }
}
