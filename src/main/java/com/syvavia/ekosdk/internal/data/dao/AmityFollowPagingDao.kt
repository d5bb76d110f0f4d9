/*
 * Builds paged reads of one user's rows in user_follow, in three shapes. Each method picks one
 * column of user_follow as the listed key and maps the opposite column to userId as an extra key.
 * It pairs that with its own key creator and EkoUserFollowStatusEntity.NONCE. Rows come back in
 * ascending amity_paging_id.position order. Room invalidates each PagingSource whenever
 * user_follow or amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.data.follow.paging.BlockedKeyCreator
import com.elvivik.socialcloud.sdk.core.data.follow.paging.FollowerKeyCreator
import com.elvivik.socialcloud.sdk.core.data.follow.paging.FollowingKeyCreator
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

/**
 * Follow relations of a user, as filed by FollowingMediator, FollowerMediator and BlockedMediator, in the server's order.
 */
@Dao
internal interface AmityFollowPagingDao : AmityPagingDao<EkoUserFollowStatusEntity> {

    @RawQuery(observedEntities = [EkoUserFollowStatusEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoUserFollowStatusEntity>

    /**
     * targetUserId is the listed key column, and sourceUserId is passed mapped to userId.
     * followStatusFilter reaches only the key creator. It plays no part in the table, columns,
     * nonce or order.
     */
    fun getFollowingPagingSource(userId: String, followStatusFilter: AmityFollowStatusFilter): PagingSource<Int, EkoUserFollowStatusEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "user_follow",
                primaryKeyColumnName = "targetUserId",
                additionalPrimaryKeys = mapOf("sourceUserId" to userId),
                dynamicQueryStreamKeyCreator = FollowingKeyCreator(userId, followStatusFilter),
                nonce = EkoUserFollowStatusEntity.NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }

    /**
     * This mirrors getFollowingPagingSource with the two columns swapped: sourceUserId is the
     * listed key and targetUserId is mapped to userId. Everything else is passed the same way.
     */
    fun getFollowerPagingSource(userId: String, followStatusFilter: AmityFollowStatusFilter): PagingSource<Int, EkoUserFollowStatusEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "user_follow",
                primaryKeyColumnName = "sourceUserId",
                additionalPrimaryKeys = mapOf("targetUserId" to userId),
                dynamicQueryStreamKeyCreator = FollowerKeyCreator(userId, followStatusFilter),
                nonce = EkoUserFollowStatusEntity.NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }

    /**
     * The table, columns, nonce and order match getFollowingPagingSource exactly, and no status
     * filter is taken. Only the BlockedKeyCreator distinguishes these arguments from the following
     * list's.
     */
    fun getBlockedPagingSource(userId: String): PagingSource<Int, EkoUserFollowStatusEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "user_follow",
                primaryKeyColumnName = "targetUserId",
                additionalPrimaryKeys = mapOf("sourceUserId" to userId),
                dynamicQueryStreamKeyCreator = BlockedKeyCreator(userId),
                nonce = EkoUserFollowStatusEntity.NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }
}
