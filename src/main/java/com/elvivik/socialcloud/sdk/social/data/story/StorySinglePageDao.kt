package com.elvivik.socialcloud.sdk.social.data.story

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import io.reactivex.rxjava3.core.Flowable

/**
 * Stories of a fixed set of targets (the single page StoriesByTargetsSinglePageMediator loads).
 */
@Dao
internal interface StorySinglePageDao : AmityPagingDao<StoryEntity> {

    @RawQuery(observedEntities = [StoryEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, StoryEntity>

    @RawQuery(observedEntities = [StoryEntity::class, AmityPagingId::class])
    fun getStoriesByTargetsImpl(query: SimpleSQLiteQuery): Flowable<List<StoryEntity>>

    /**
     * Emits the stored stories of the targets that are not deleted, oldest first, again whenever
     * the story table changes. No targets give an empty list.
     */
    fun getStoryTargetByTargets(
        targets: List<@JvmWildcard Pair<@JvmWildcard AmityStory.TargetType, String>>
    ): Flowable<List<StoryEntity>> {
        if (targets.isEmpty()) {
            return Flowable.just(emptyList())
        }
        val args = mutableListOf<Any?>()
        val targetFilter = targets.joinToString(" or ") { (targetType, targetId) ->
            args.add(targetType.apiKey)
            args.add(targetId)
            "(story.targetType = ? and story.targetId = ?)"
        }
        val sql = "SELECT * FROM story WHERE ($targetFilter) and story.isDeleted = 0 ORDER BY story.createdAt ASC"
        return getStoriesByTargetsImpl(SimpleSQLiteQuery(sql, args.toTypedArray()))
    }
}
