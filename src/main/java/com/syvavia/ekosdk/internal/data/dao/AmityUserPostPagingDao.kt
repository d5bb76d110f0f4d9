/*
 * Builds a paged read of one user's posts, keyed by postId in the post table. The userId, the
 * sortBy string, the includeDeleted filter, the post types and the mixed-structure flag form a
 * UserPostKeyCreator. The NONCE below is passed as the nonce, and createdAt sets the order. Room
 * invalidates the PagingSource when post or amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserPostKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserPostMediator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * Posts of a user feed, as filed by UserPostMediator, by creation time in the order sortBy names.
 */
@Dao
internal interface AmityUserPostPagingDao : AmityPagingDao<PostEntity> {

    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun getUserPostPagingSource(userId: String, includeDeleted: Boolean?, sortBy: String, postTypes: List<@JvmWildcard AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = UserPostKeyCreator(userId, sortBy, includeDeleted, postTypes, includeMixedStructure),
                nonce = NONCE,
                order = if (sortBy == FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }

    companion object {
        /**
         * The nonce UserPostMediator files its pages under, and the sortBy value that lists the oldest post first.
         */
        const val NONCE = 105
        const val FIRST_CREATED = "firstCreated"
    }
}
