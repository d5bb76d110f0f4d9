/*
 * Feeds pages of invitations to the paging library from the invitation table.
 * getInvitationPagingSource builds the SQL with the inherited generateQueryStreamSQL and runs it
 * through the raw query queryPagingData.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationKeyCreator
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.data.model.InvitationEntity

/**
 * Invitations of an invitation query, as filed by InvitationMediator; newest first.
 */
@Dao
internal interface InvitationPagingDao : AmityPagingDao<InvitationEntity> {

    /**
     * Naming InvitationEntity and AmityPagingId as observed entities makes the returned paging
     * source invalidate and reload when either table changes.
     */
    @RawQuery(observedEntities = [InvitationEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, InvitationEntity>

    /**
     * Passes invitationId as the primary key, no extra keys, an InvitationKeyCreator built from
     * type and target, and InvitationMediator's nonce to the SQL builder, sorting on createdAt.
     */
    fun getInvitationPagingSource(type: AmityInvitationType, target: InvitationMediator.Target): PagingSource<Int, InvitationEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "invitation",
                primaryKeyColumnName = "invitationId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = InvitationKeyCreator(type, target),
                nonce = InvitationMediator.NONCE,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }
}
