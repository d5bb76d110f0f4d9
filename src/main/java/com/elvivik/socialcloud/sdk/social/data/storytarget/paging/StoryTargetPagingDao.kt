/*
 * Exposes, as a Room paging source, the storyTarget rows that StoryTargetMediator filed for one
 * option. The raw query observes StoryTargetEntity and AmityPagingId, so Room invalidates the
 * source when story targets or filed ids change.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity

/**
 * Story targets of the global story target query, as filed by StoryTargetMediator, in the server's order.
 */
@Dao
internal interface StoryTargetPagingDao : AmityPagingDao<StoryTargetEntity> {

    @RawQuery(observedEntities = [StoryTargetEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, StoryTargetEntity>

    /**
     * The key creator option and STORY_TARGET_NONCE must match what StoryTargetMediator files
     * under. Otherwise this query reads a different set of filed ids. Rows are joined on uniqueId
     * and sorted ascending by amity_paging_id.position.
     */
    fun getStoryTargetPagingSource(option: AmityGlobalStoryTargetsQueryOption): PagingSource<Int, StoryTargetEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "storyTarget",
                primaryKeyColumnName = "uniqueId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = StoryTargetKeyCreator(option),
                nonce = StoryTargetMediator.STORY_TARGET_NONCE,
                order = AmityPagingDao.Order.ASC,
                sortColumn = "amity_paging_id.position"
            )
        )
    }
}
