/*
 * Builds a paged read of one community's posts from the post table, keyed by postId.
 * getCommunityPostPagingSource puts its filters into a CommunityPostKeyCreator, adds the
 * mediator's nonce and a createdAt sort, and hands the SQL from generateQueryStreamSQL to
 * queryPagingData. Because PostEntity and AmityPagingId are observed, Room invalidates the
 * returned PagingSource whenever either table changes, so later writes show up on the next load.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.CommunityPostKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.paging.CommunityPostMediator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * Posts of a community feed, as filed by CommunityPostMediator, by creation time in the order sortBy names.
 */
@Dao
internal interface AmityCommunityPostPagingDao : AmityPagingDao<PostEntity> {

    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun getCommunityPostPagingSource(communityId: String, feedType: AmityFeedType, isDeleted: Boolean?, sortBy: String, postTypes: List<@JvmWildcard AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = CommunityPostKeyCreator(communityId, sortBy, isDeleted, feedType, postTypes, includeMixedStructure),
                nonce = CommunityPostMediator.COMMUNITY_POST_NONCE,
                order = if (sortBy == FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }

    companion object {
        /**
         * The sortBy value that lists the oldest post first.
         */
        const val FIRST_CREATED = "firstCreated"
    }
}
