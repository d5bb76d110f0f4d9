/*
 * Room data access for cached story targets. It offers observation and point lookups by uniqueId
 * or by type and id, single-column updates of the expiry, seen and sorting fields, and two
 * filtered queries. getLatestStoryTargets turns a query option into a hasUnseen filter and finds
 * the newest target not yet recorded in amity_paging_id for a given hash and nonce. findCacheKeys
 * returns the ids of targets whose sorting date still matches their local last-story expiry.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class StoryTargetDao : EkoObjectDao<StoryTargetEntity>() {

    /**
     * Room re-runs this query whenever the storyTarget table changes and pushes the new row to
     * subscribers.
     */
    @Query("select * from storyTarget where uniqueId = :uniqueId")
    abstract fun observeStory(uniqueId: String): Flowable<StoryTargetEntity>

    @Query("delete from storyTarget")
    abstract override fun deleteAll()

    @Query("select * from storyTarget where uniqueId = :uniqueId")
    abstract fun getByIdNowImpl(uniqueId: String): StoryTargetEntity?

    override fun getByIdNow(uniqueId: String): StoryTargetEntity? {
        // Routes the base class's lookup by uniqueId to this table's Room query.
        return getByIdNowImpl(uniqueId)
    }

    @Query("select * from storyTarget where targetType = :targetType and targetId = :targetId")
    abstract fun getStoryTarget(
        targetType: String,
        targetId: String
    ): StoryTargetEntity?

    @Query("update storyTarget set localLastStoryExpiresAt = :localLastStoryExpiresAt where targetType = :targetType and targetId = :targetId")
    abstract fun updateStoryTargetLocalLastStoryExpiresAt(
        targetType: String,
        targetId: String,
        localLastStoryExpiresAt: DateTime?,
    ): Completable

    /**
     * Each update sets only its named column on the row matched by target type and id. Room runs
     * the statement when the Completable is subscribed, and if no row matches, nothing changes.
     */
    @Query("update storyTarget set lastStoryExpiresAt = :lastStoryExpiresAt where targetType = :targetType and targetId = :targetId")
    abstract fun updateStoryTargetLastStoryExpiresAt(
        targetType: String,
        targetId: String,
        lastStoryExpiresAt: DateTime?,
    ): Completable

    @Query("update storyTarget set localLastStorySeenExpiresAt = :localLastStorySeenExpiresAt where targetType = :targetType and targetId = :targetId")
    abstract fun updateStoryTargetLocalLastStorySeenExpiresAt(
        targetType: String,
        targetId: String,
        localLastStorySeenExpiresAt: DateTime?,
    ): Completable

    /**
     * Writes the sorting date and the unseen flag in one statement, so both change together.
     */
    @Query("update storyTarget set localSortingDate = :localSortingDate, hasUnseen = :hasUnseen where targetType = :targetType and targetId = :targetId")
    abstract fun updateStoryTargetHasUnseen(
        targetType: String,
        targetId: String,
        hasUnseen: Boolean,
        localSortingDate: DateTime?,
    ): Completable

    fun getLatestStoryTargets(
        option: AmityGlobalStoryTargetsQueryOption,
        hash: Int,
        nonce: Int,
        now: DateTime?
    ): Flowable<StoryTargetEntity> {
        // UNSEEN maps to true, SEEN to false and any other option to null. The query's CASE turns
        // null into hasUnseen = hasUnseen, so that option does not filter on the flag.
        return getLatestStoryTargetsImpl(
            hasUnseen = when (option) {
                AmityGlobalStoryTargetsQueryOption.UNSEEN -> true
                AmityGlobalStoryTargetsQueryOption.SEEN -> false
                else -> null
            },
            hash = hash,
            nonce = nonce,
            now = now
        )
    }

    /**
     * Yields at most one row: the most recently updated target whose updatedAt is later than now
     * and whose uniqueId is not among the ids stored in amity_paging_id under this hash and nonce.
     */
    @Query("SELECT * from storyTarget where storyTarget.hasUnseen = (case when :hasUnseen is null then hasUnseen else :hasUnseen end) and storyTarget.updatedAt > :now and storyTarget.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by storyTarget.updatedAt desc limit 1")
    abstract fun getLatestStoryTargetsImpl(
        hasUnseen: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime?
    ): Flowable<StoryTargetEntity>

    fun findCacheKeys(option: AmityGlobalStoryTargetsQueryOption, expiresAfter: DateTime?): List<String> {
        // Here only SEEN selects seen targets (false). Every other option passes true, so this
        // path never sends the null branch of the query.
        return findCacheKeysImpl(option != AmityGlobalStoryTargetsQueryOption.SEEN, expiresAfter)
    }

    /**
     * A row qualifies when its sorting date is later than expiresAfter and still equals its local
     * last-story expiry. Example: sorting date 10:00, local expiry 10:00 and expiresAfter 09:00
     * match; a sorting date of 11:00 with the same expiry does not.
     */
    @Query("select storyTarget.uniqueId from storyTarget where storyTarget.hasUnseen = (case when :hasUnseen is null then hasUnseen else :hasUnseen end) and storyTarget.localSortingDate > :expiresAfter and storyTarget.localSortingDate = storyTarget.localLastStoryExpiresAt")
    abstract fun findCacheKeysImpl(
        hasUnseen: Boolean?,
        expiresAfter: DateTime?
    ): List<String>
}
