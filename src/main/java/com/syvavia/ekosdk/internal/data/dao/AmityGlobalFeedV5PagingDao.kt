/*
 * Builds a paged read of the ranked global feed from the post table, filtered by post data types
 * and the mixed-structure flag. generateQueryStreamSQL gets a GlobalFeedKeyCreator tagged "v5" and
 * CustomPostRankingMediator's nonce. Room invalidates the PagingSource whenever post or
 * amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.CustomPostRankingMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.GlobalFeedKeyCreator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * Posts of the ranked global feed, as filed by CustomPostRankingMediator, in the server's order.
 */
@Dao
internal interface AmityGlobalFeedV5PagingDao : AmityPagingDao<PostEntity> {

    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun queryGlobalFeedPost(dataTypes: List<@JvmWildcard AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = GlobalFeedKeyCreator("v5", dataTypes, includeMixedStructure),
                nonce = CustomPostRankingMediator.CUSTOM_POST_RANKING_NONCE,
                order = AmityPagingDao.Order.ASC
            )
        )
    }
}
