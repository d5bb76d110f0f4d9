/*
 * Room DAO that turns a channel member search into a PagingSource over the channel_membership
 * table, limited to rows filed under that search's key and nonce.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

/**
 * Members found by a channel member search, as filed by ChannelMemberSearchMediator, in the server's order.
 */
@Dao
internal interface ChannelMemberSearchPagingDao : AmityPagingDao<ChannelMembershipEntity> {

    /**
     * Listing both tables makes Room invalidate the PagingSource when memberships or filed page
     * positions change.
     */
    @RawQuery(observedEntities = [ChannelMembershipEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, ChannelMembershipEntity>

    /**
     * Rows match on userId plus channelId and come back by filed position in ascending order. The
     * key creator must be built from the values the mediator used, or no filed rows are found.
     */
    fun getChannelMembershipPagingSource(channelId: String, keyword: String, memberships: List<@JvmWildcard AmityMembershipType>, isMuted: Boolean?, isDeleted: Boolean?, roles: AmityRoles): PagingSource<Int, ChannelMembershipEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "channel_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("channelId" to channelId),
                dynamicQueryStreamKeyCreator = ChannelMemberSearchKeyCreator(channelId, keyword, memberships, isMuted, roles, isDeleted),
                nonce = NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }

    companion object {
        /**
         * The nonce ChannelMemberSearchMediator files its pages under.
         */
        const val NONCE = 113
    }
}
