/*
 * Reads and clears the stored feeds, either by feed id or by the target and feed type they belong
 * to.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.FeedEntity
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class EkoFeedDao : EkoObjectDao<FeedEntity>() {

    /**
     * Returns null when no feed has this id.
     */
    @Query("SELECT * from feed where feed.feedId = :feedId LIMIT 1")
    abstract fun getByIdNowImpl(feedId: String): FeedEntity?

    override fun getByIdNow(feedId: String): FeedEntity? = getByIdNowImpl(feedId)

    @Query("SELECT * from feed where feed.feedId IN (:ids)")
    abstract fun getByIdsNowImpl(ids: List<String>): List<FeedEntity>

    /**
     * Ids with no stored feed are simply missing from the result.
     */
    override fun getByIdsNow(ids: List<String>): List<FeedEntity> = getByIdsNowImpl(ids)

    /**
     * Room maps only the first matching row into the emitted entity, in SQLite's row order, since
     * there is no ORDER BY.
     */
    @Query("SELECT * from feed where feed.targetId = :targetId and feed.feedType = :feedType")
    abstract fun getCommunityFeedImpl(targetId: String, feedType: String): Flowable<FeedEntity>

    /**
     * The feed of one type of a target; emits again whenever the feed table changes.
     */
    fun getCommunityFeed(targetId: String, feedType: String): Flowable<FeedEntity> {
        return getCommunityFeedImpl(targetId, feedType)
    }

    @Query("DELETE from feed")
    abstract override fun deleteAll()
}
