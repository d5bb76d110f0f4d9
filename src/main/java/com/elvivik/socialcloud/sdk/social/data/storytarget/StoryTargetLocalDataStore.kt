/*
 * Wraps the user database's story target DAOs: it saves server results, creates targets locally,
 * reads single rows, updates columns, and exposes observed, paged and latest-target queries.
 * Saving merges each incoming entity with its cached row, so locally tracked fields survive a
 * server refresh. Methods that return plain values run synchronously on the caller's thread.
 * Completable work runs only when subscribed.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.Pair
import org.joda.time.DateTime

internal class StoryTargetLocalDataStore {

    /**
     * Mutates the passed entities in place, then saves them in one batch; the whole action is
     * subscribed on the io scheduler.
     */
    fun saveStoryTarget(storyTargets: List<StoryTargetEntity>): Completable {
        return Completable.fromAction {
            storyTargets.forEach {
                val cache =
                    UserDatabase.get().storyTargetDao().getStoryTarget(it.targetType, it.targetId)
                if (cache != null) {
                    // The mapper does not set these local fields, so copying them from the cached
                    // row keeps their stored values through the save.
                    it.localLastStoryExpiresAt = cache.localLastStoryExpiresAt
                    it.localLastStorySeenExpiresAt = cache.localLastStorySeenExpiresAt
                    // keep the cached sorting state when it is more recent than the incoming one
                    val isCacheMoreRecent = if (cache.localSortingDate == null) {
                        false
                    } else if (it.localSortingDate == null) {
                        true
                    } else {
                        it.localSortingDate!!.isBefore(cache.localSortingDate)
                    }
                    if (isCacheMoreRecent) {
                        it.localSortingDate = cache.localSortingDate
                        it.hasUnseen = cache.hasUnseen
                    }
                }
            }
            // Entities with no cached row are saved with their mapped values unchanged.
            UserDatabase.get().storyTargetDao().save(storyTargets)
        }.subscribeOn(Schedulers.io())
    }

    fun findCacheKeys(
        option: AmityGlobalStoryTargetsQueryOption,
        expiresAfter: DateTime?
    ): List<String> {
        return UserDatabase.get().storyTargetDao().findCacheKeys(option, expiresAfter)
    }

    /**
     * Builds a target only from the given values, keyed the same way as the mapper, so it lands on
     * the same uniqueId as a server row. It reads no cached row and, unlike saveStoryTarget, sets
     * no scheduler.
     */
    fun createStoryTarget(
        targetType: AmityStory.TargetType,
        targetId: String,
        lastStoryExpiresAt: DateTime?,
        localLastStoryExpiresAt: DateTime?,
        lastStorySeenExpiresAt: DateTime?,
        localLastStorySeenExpiresAt: DateTime?
    ): Completable {
        return Completable.fromAction {
            val target = StoryTargetEntity().apply {
                uniqueId = AmityStoryTarget.generateUniqueId(targetType.apiKey, targetId)
                this.targetType = targetType.apiKey
                this.targetId = targetId
                this.lastStoryExpiresAt = lastStoryExpiresAt
                this.localLastStoryExpiresAt = localLastStoryExpiresAt
                this.lastStorySeenExpiresAt = lastStorySeenExpiresAt
                this.localLastStorySeenExpiresAt = localLastStorySeenExpiresAt
                localSortingDate = localLastStoryExpiresAt
                // hasUnseen is set only when the local expiry is in the future; otherwise the
                // entity keeps its default value.
                if (localLastStoryExpiresAt != null && localLastStoryExpiresAt.isAfter(DateTime.now())) {
                    hasUnseen = true
                }
            }
            UserDatabase.get().storyTargetDao().save(listOf(target))
        }
    }

    fun getStoryTarget(targetType: AmityStory.TargetType, targetId: String): StoryTargetEntity? {
        return UserDatabase.get().storyTargetDao().getStoryTarget(targetType.apiKey, targetId)
    }

    /**
     * Calls the Room query directly and gives the same result as the DAO's getByIdNow.
     */
    fun getStoryTargetById(uniqueId: String): StoryTargetEntity? {
        return UserDatabase.get().storyTargetDao().getByIdNowImpl(uniqueId)
    }

    fun observeStoryTarget(uniqueId: String): Flowable<StoryTargetEntity> {
        return UserDatabase.get().storyTargetDao().observeStory(uniqueId)
    }

    /**
     * The update methods convert the target type to its apiKey, the same string stored in
     * targetType, and return the DAO's Completable as is.
     */
    fun updateStoryTargetLocalLastStoryExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        localLastStoryExpiresAt: DateTime?
    ): Completable {
        return UserDatabase.get().storyTargetDao().updateStoryTargetLocalLastStoryExpiresAt(
            targetType.apiKey,
            targetId,
            localLastStoryExpiresAt
        )
    }

    fun updateStoryTargetLastStoryExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        lastStoryExpiresAt: DateTime?
    ): Completable {
        return UserDatabase.get().storyTargetDao().updateStoryTargetLastStoryExpiresAt(
            targetType.apiKey,
            targetId,
            lastStoryExpiresAt
        )
    }

    fun updateStoryTargetLocalLastStorySeenExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        localLastStorySeenExpiresAt: DateTime?
    ): Completable {
        return UserDatabase.get().storyTargetDao().updateStoryTargetLocalLastStorySeenExpiresAt(
            targetType.apiKey,
            targetId,
            localLastStorySeenExpiresAt
        )
    }

    /**
     * Also writes hasUnseen, through the DAO statement that sets both columns together.
     */
    fun updateStoryTargetLocalSortingDate(
        targetType: AmityStory.TargetType,
        targetId: String,
        hasUnseen: Boolean,
        localSortingDate: DateTime?
    ): Completable {
        return UserDatabase.get().storyTargetDao()
            .updateStoryTargetHasUnseen(targetType.apiKey, targetId, hasUnseen, localSortingDate)
    }

    /**
     * Reads through the single-page DAO, not through storyTargetDao.
     */
    fun getStoryTargets(targets: List<Pair<AmityStory.TargetType, String>>): Flowable<List<StoryTargetEntity>> {
        return UserDatabase.get().storyTargetSinglePageDao().getStoryTargetByTargets(targets)
    }

    fun getStoryTargetPagingSource(option: AmityGlobalStoryTargetsQueryOption): PagingSource<Int, StoryTargetEntity> {
        return UserDatabase.get().storyTargetPagingDao().getStoryTargetPagingSource(option)
    }

    fun getLatestStoryTargets(
        option: AmityGlobalStoryTargetsQueryOption,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<StoryTargetEntity> {
        // The hash of the key creator's map picks this query's ids in amity_paging_id. Because now
        // is taken once here, the Flowable only yields targets whose updatedAt is later than the
        // moment of this call.
        return UserDatabase.get().storyTargetDao().getLatestStoryTargets(
            option = option,
            hash = dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce = nonce,
            now = DateTime.now()
        )
    }
}
