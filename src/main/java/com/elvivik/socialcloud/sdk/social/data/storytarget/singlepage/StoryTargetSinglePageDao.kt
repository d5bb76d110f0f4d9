/*
 * Reads the story targets that StoryTargetsSinglePageMediator filed for a list of targets, either
 * as a paging source or as a Flowable list. Both are raw queries that observe StoryTargetEntity
 * and AmityPagingId, so Room re-runs them when either table changes.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import io.reactivex.rxjava3.core.Flowable

/**
 * Story targets of a fixed set of targets, as filed by StoryTargetsSinglePageMediator: a single
 * page, listed whole.
 */
@Dao
internal interface StoryTargetSinglePageDao : AmityPagingDao<StoryTargetEntity> {

    @RawQuery(observedEntities = [StoryTargetEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, StoryTargetEntity>

    /**
     * Room cannot see which tables a raw query touches, so observedEntities names the tables whose
     * changes make the Flowable emit again.
     */
    @RawQuery(observedEntities = [StoryTargetEntity::class, AmityPagingId::class])
    fun getStoryTargetByTargetsImpl(query: SimpleSQLiteQuery): Flowable<List<StoryTargetEntity>>

    /**
     * Emits the filed story targets in the server's order, again whenever they change.
     */
    fun getStoryTargetByTargets(
        targets: List<@JvmWildcard Pair<@JvmWildcard AmityStory.TargetType, String>>
    ): Flowable<List<StoryTargetEntity>> {
        // The key creator is built from the same targets list that the mediator got. Its toMap
        // sorts the pairs, so the same targets in a different order read the same filed ids. The
        // nonce must stay STORY_TARGETS_NONCE. No sortColumn is passed here, unlike
        // StoryTargetPagingDao.
        return getStoryTargetByTargetsImpl(
            generateQueryStreamSQL(
                tableName = "storyTarget",
                primaryKeyColumnName = "uniqueId",
                additionalPrimaryKeys = emptyMap(),
                queryStreamKeyCreator = StoryTargetsKeyCreator(targets),
                nonce = StoryTargetsSinglePageMediator.STORY_TARGETS_NONCE,
                order = AmityPagingDao.Order.ASC
            )
        )
    }
}
