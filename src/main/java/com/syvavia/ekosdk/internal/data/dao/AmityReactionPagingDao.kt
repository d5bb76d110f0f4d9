/*
 * Builds a paged read of the reaction rows for one reference, keyed by reactionId. The reference
 * type, the reference id and an optional reaction name form a ReactionKeyCreator, passed with
 * ReactionMediator.NONCE. A DESC sort on createdAt puts the newest reaction first. Room
 * invalidates the PagingSource whenever reaction or amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.ReactionKeyCreator
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.ReactionMediator
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

/**
 * Reactions on a reference, as filed by ReactionMediator; newest first.
 */
@Dao
internal interface AmityReactionPagingDao : AmityPagingDao<EkoReactionEntity> {

    @RawQuery(observedEntities = [EkoReactionEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoReactionEntity>

    fun getReactionPagingSource(referenceType: AmityReactionReferenceType, referenceId: String, reactionName: String?): PagingSource<Int, EkoReactionEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "reaction",
                primaryKeyColumnName = "reactionId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = ReactionKeyCreator(referenceType, referenceId, reactionName),
                nonce = ReactionMediator.NONCE,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }
}
