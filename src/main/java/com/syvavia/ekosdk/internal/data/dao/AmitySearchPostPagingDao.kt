/*
 * Builds a paged read of posts found by a hashtag search, keyed by postId in the post table.
 * generateQueryStreamSQL gets a SearchPostKeyCreator and SearchPostMediator's nonce. Room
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
import com.elvivik.socialcloud.sdk.social.data.post.paging.SearchPostKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.paging.SearchPostMediator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * Posts found by a hashtag search, as filed by SearchPostMediator, in the server's order.
 */
@Dao
internal interface AmitySearchPostPagingDao : AmityPagingDao<PostEntity> {

    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun searchPostsByHashtag(hashtags: List<String>, dataTypes: List<@JvmWildcard AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = SearchPostKeyCreator(null, null, hashtags, null, dataTypes, includeMixedStructure),
                nonce = SearchPostMediator.SEARCH_POST_NONCE,
                order = AmityPagingDao.Order.ASC
            )
        )
    }
}
