/*
 * Room DAO that builds the PagingSource for a channel member query, reading rows of
 * channel_membership filed under that query's key and nonce 112.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

/**
 * Members of a channel query, as filed by ChannelMembershipMediator, in order of joining.
 */
@Dao
internal interface ChannelMembershipPagingDao : AmityPagingDao<ChannelMembershipEntity> {

    /**
     * Observing the paging id table as well makes newly filed pages refresh the source, not only
     * changed members.
     */
    @RawQuery(observedEntities = [ChannelMembershipEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, ChannelMembershipEntity>

    /**
     * FIRST_CREATED sorts createdAt ascending; every other sort option sorts it descending. The
     * key creator is rebuilt from the same six values the mediator uses, so equal inputs select
     * the mediator's filed rows.
     */
    fun getChannelMembershipPagingSource(channelId: String, memberships: List<@JvmWildcard AmityMembershipType>, isMuted: Boolean?, isDeleted: Boolean?, roles: AmityRoles, sortOption: AmityChannelMembershipSortOption): PagingSource<Int, ChannelMembershipEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "channel_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("channelId" to channelId),
                dynamicQueryStreamKeyCreator = ChannelMembershipKeyCreator(channelId, memberships, isMuted, roles, sortOption, isDeleted),
                nonce = NONCE,
                order = if (sortOption == AmityChannelMembershipSortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }

    companion object {
        /**
         * The nonce ChannelMembershipMediator files its pages under.
         */
        const val NONCE = 112
    }
}
