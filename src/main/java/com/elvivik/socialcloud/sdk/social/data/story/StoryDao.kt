/*
 * Room DAO for stories cached in the story table, built on the shared EkoObjectDao base. Abstract
 * methods carry the SQL. Concrete wrappers such as getLatestStory and observeStory convert
 * arguments or fill defaults before delegating. Flowable results re-query whenever Room sees the
 * story table written, which the update and delete methods here trigger. syncState takes values
 * that include 'syncing', 'failed' and 'synced'.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import androidx.room.Dao
import androidx.room.Query

import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

@Dao
internal abstract class StoryDao : EkoObjectDao<StoryEntity>() {

    @Query("select * from story where storyId = :storyId")
    abstract fun getStory(storyId: String): Flowable<StoryEntity>

    /**
     * The row stays, so observers of the story still receive it with isDeleted set. The hard
     * delete removes the row.
     */
    @Query("UPDATE story set isDeleted = 1 where storyId = :storyId")
    abstract fun softDeleteStory(storyId: String): Completable

    @Query("DELETE from story where storyId = :storyId")
    abstract fun hardDeleteStory(storyId: String): Completable

    /**
     * Runs the same statement as hardDeleteStory, but synchronously on the calling thread instead
     * of returning a Completable.
     */
    @Query("DELETE from story where storyId = :storyId")
    abstract fun hardDeleteNow(storyId: String)

    /**
     * Writes storyId onto itself, so no value changes. It still counts as a write to the table, so
     * Room re-runs the queries observing story and their Flowables emit again.
     */
    @Query("update story set storyId = :storyId where storyId = :storyId")
    abstract fun dummyUpdateStory(storyId: String): Completable

    /**
     * MAX keeps the count from going negative: 3 becomes 2, while 0 stays 0.
     */
    @Query("UPDATE story set commentCount = MAX(commentCount - 1, 0)  where storyId = :storyId")
    abstract fun decrementCommentCount(storyId: String)

    @Query("delete from story")
    abstract override fun deleteAll()

    @Query("select * from story where uniqueId = :uniqueId limit 1")
    abstract fun getByIdNowImpl(uniqueId: String): StoryEntity?

    @Query("update story set syncState = :syncState where uniqueId = :uniqueId")
    abstract fun updateSyncState(uniqueId: String, syncState: String): Completable

    /**
     * Fulfils the base-class lookup by uniqueId, which can differ from storyId (see
     * StoryEntityMapper).
     */
    override fun getByIdNow(uniqueId: String): StoryEntity? = getByIdNowImpl(uniqueId)

    /**
     * Finds the newest story of one target updated after the given time. It skips stories whose
     * uniqueId is listed in amity_paging_id under this hash and nonce, so stories already on that
     * page are not reported again. Because the Flowable re-queries on table changes, it can emit
     * stories that arrive after subscription.
     */
    @Query(
        "SELECT * from story " +
                "where story.targetType = :targetType " +
                "and story.targetId = :targetId  " +
                "and story.updatedAt > :now " +
                "and story.uniqueId not in (" +
                "SELECT amity_paging_id.id from amity_paging_id " +
                "where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) " +
                ") " +
                "order by story.updatedAt  desc limit 1"
    )
    /**
     * now defaults to the moment of the call, so only stories updated later than that qualify.
     */
    abstract fun getLatestStoryImpl(
        targetType: String,
        targetId: String,
        hash: Int, nonce: Int,
        now: DateTime = DateTime.now()
    ): Flowable<StoryEntity>

    /**
     * Passes the enum's apiKey, the string stored in the targetType column.
     */
    fun getLatestStory(
        targetType: AmityStory.TargetType,
        targetId: String,
        hash: Int,
        nonce: Int
    ): Flowable<StoryEntity> =
        getLatestStoryImpl(targetType.apiKey, targetId, hash, nonce)

    fun getUniqueIdByStoryId(storyId: String): String? = getUniqueIdByStoryIdImpl(storyId)

    /**
     * Maps a server story id to the local uniqueId, or null when no row has that storyId.
     */
    @Query("SELECT story.uniqueId from story where story.storyId = :storyId LIMIT 1")
    abstract fun getUniqueIdByStoryIdImpl(storyId: String): String?

    fun observeStory(storyId: String): Flowable<StoryEntity> = observeStoryImpl(storyId)

    @Query("SELECT story.* from story where story.storyId = :storyId LIMIT 1")
    abstract fun observeStoryImpl(storyId: String?): Flowable<StoryEntity>

    fun getByStoryIdNow(storyId: String): StoryEntity? = getByStoryIdNowImpl(storyId)

    @Query("SELECT story.* from story where story.storyId = :storyId LIMIT 1")
    abstract fun getByStoryIdNowImpl(storyId: String?): StoryEntity?

    @Query("SELECT storyExpiresAt from story where targetType = :targetType and targetId = :targetId and syncState IN (:syncStates) order by storyExpiresAt DESC LIMIT 1")
    abstract fun getHighestStoryExpiresAt(targetType: String, targetId: String, syncStates: List<String>): DateTime?

    @Query("SELECT COUNT(*) from story where targetType = :targetType and targetId = :targetId and syncState IN (:syncStates)")
    abstract fun getStoryCount(targetType: String, targetId: String, syncStates: List<String>): Int

    /**
     * Any row left 'syncing' is marked 'failed', so no story stays 'syncing' once this runs at
     * startup.
     */
    @Query("UPDATE story set syncState = 'failed' where syncState = 'syncing'")
    abstract fun initSyncStateOnStartup()

    /**
     * Returns the locally held stories of one target that are not 'synced', such as those still
     * 'syncing' or 'failed'.
     */
    @Query("SELECT story.* from story where targetType = :targetType and targetId = :targetId and syncState != 'synced'")
    abstract fun findCache(targetType: String, targetId: String): List<StoryEntity>
}
