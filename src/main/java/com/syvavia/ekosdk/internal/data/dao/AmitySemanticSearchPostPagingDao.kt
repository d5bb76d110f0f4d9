/*
 * Builds a paged read of posts matched by a semantic search, keyed by postId in the post table.
 * The query, an optional target type and id, the parent-only flag, the post types and the
 * mixed-structure flag form a SemanticSearchPostKeyCreator, with the mediator's nonce. An ASC sort
 * on amity_paging_id.position returns rows in ascending position order. Room invalidates the
 * PagingSource when post or amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.SemanticSearchPostKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.paging.SemanticSearchPostMediator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * Posts found by a semantic post search, as filed by SemanticSearchPostMediator, in the server's order.
 */
@Dao
internal interface AmitySemanticSearchPostPagingDao : AmityPagingDao<PostEntity> {

    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun getSearchPostPagingSource(query: String, targetType: String?, targetId: String?, matchingOnlyParentPosts: Boolean, postTypes: List<@JvmWildcard AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = SemanticSearchPostKeyCreator(
                    query = query,
                    targetType = targetType,
                    targetId = targetId,
                    dataTypes = postTypes,
                    matchingOnlyParentPosts = matchingOnlyParentPosts,
                    includeMixedStructure = includeMixedStructure
                ),
                nonce = SemanticSearchPostMediator.SEMANTIC_SEARCH_POST_NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }
}
