/*
 * Builds a paged read of pin rows for one target from the pin table, keyed by pinId. The target
 * id, its type, an optional placement and the mixed-structure flag go into a PinKeyCreator,
 * alongside the NONCE below. The ASC sort on amity_paging_id.position returns rows in ascending
 * position order. Room invalidates the source when pin or amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.data.pin.paging.PinnedPostMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.PinKeyCreator
import com.syvavia.ekosdk.internal.data.model.PinEntity

/**
 * Pinned posts of a target, as filed by PinnedPostMediator, in the server's order.
 */
@Dao
internal interface AmityPinPagingDao : AmityPagingDao<PinEntity> {

    @RawQuery(observedEntities = [PinEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PinEntity>

    fun getPinnedPostPagingSource(targetId: String, targetType: String, placement: String?, includeMixedStructure: Boolean): PagingSource<Int, PinEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "pin",
                primaryKeyColumnName = "pinId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = PinKeyCreator(targetId, targetType, placement, includeMixedStructure),
                nonce = NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }

    companion object {
        /**
         * The nonce PinnedPostMediator files its pages under.
         */
        const val NONCE = 133
    }
}
