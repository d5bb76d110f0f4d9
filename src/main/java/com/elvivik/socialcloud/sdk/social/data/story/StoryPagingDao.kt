/*
 * Reads a target's stories from the query stream that StoryMediator fills, as a Room PagingSource.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.paging.StoryKeyCreator
import com.elvivik.socialcloud.sdk.social.data.story.paging.StoryMediator

/**
 * Stories of a target, as filed by StoryMediator, by creation time in the order the sort option names.
 */
@Dao
internal interface StoryPagingDao : AmityPagingDao<StoryEntity> {

    /**
     * Observing both the story rows and the paging ids lets Room invalidate the source when either
     * a story or the filed page changes.
     */
    @RawQuery(observedEntities = [StoryEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, StoryEntity>

    /**
     * Built from the same key creator and STORY_NONCE that StoryMediator uses, so it reads that
     * mediator's filed pages. FIRST_CREATED sorts createdAt ascending. Every other option sorts it
     * descending, newest first.
     */
    fun getStoriesPagingSource(targetType: AmityStory.TargetType, targetId: String, sortOption: AmityStorySortOption): PagingSource<Int, StoryEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "story",
                primaryKeyColumnName = "uniqueId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = StoryKeyCreator(targetType, targetId, sortOption),
                nonce = StoryMediator.STORY_NONCE,
                order = if (sortOption == AmityStorySortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }
}
