/*
 * Builds a paged read of one user's feed posts, keyed by postId in the post table. The sort
 * option's apiKey, the deleted filter, feed sources, parent-only flag, post types and
 * mixed-structure flag all go into a UserFeedKeyCreator, with UserFeedMediator's nonce. Rows are
 * sorted on createdAt. Room invalidates the PagingSource when post or amity_paging_id changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserFeedKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserFeedMediator
import com.syvavia.ekosdk.internal.PostEntity

/**
 * Posts of a user's feed, as filed by UserFeedMediator, by creation time in the order the sort option names.
 */
@Dao
internal interface AmityUserFeedPagingDao : AmityPagingDao<PostEntity> {

    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun getUserFeedPagingSource(userId: String, sortOption: AmityUserFeedSortOption, isDeleted: Boolean?, feedSources: List<String>, matchingOnlyParentPosts: Boolean, postTypes: List<@JvmWildcard AmityPost.DataType>, includeMixedStructure: Boolean): PagingSource<Int, PostEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = UserFeedKeyCreator(
                    userId = userId,
                    sortBy = sortOption.apiKey,
                    isDeleted = isDeleted,
                    dataTypes = postTypes,
                    matchingOnlyParentPosts = matchingOnlyParentPosts,
                    feedSources = feedSources,
                    includeMixedStructure = includeMixedStructure
                ),
                nonce = UserFeedMediator.USER_FEED_NONCE,
                order = if (sortOption == AmityUserFeedSortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }
}
