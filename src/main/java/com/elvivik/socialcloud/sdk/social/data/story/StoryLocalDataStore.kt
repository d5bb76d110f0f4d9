/*
 * Keeps story rows in the local user database in step with server data and local drafts. Incoming
 * stories are merged with cached rows, image and video drafts are stored while they sync, and
 * other calls pass queries, paging, observation and deletes to the story DAOs. A row is keyed by
 * uniqueId. When storyId equals uniqueId the row stands alone; otherwise uniqueId points at
 * another row. Only saveStories moves its work to the io scheduler; the other Rx methods run on
 * the subscriber's thread, and the plain-return ones run on the caller's thread.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryImageDisplayMode
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

internal class StoryLocalDataStore {

    fun saveStories(stories: List<StoryEntity>): Completable {
        return Completable.fromAction {
            // Stories with different storyId and uniqueId refer to another row and take the second
            // loop. Stories whose two ids match take the first loop.
            val refStories = stories.filter { it.storyId != it.uniqueId }
            val noRefStories = stories.filter { it.storyId == it.uniqueId }

            val savingStories = mutableListOf<StoryEntity>()
            // A standalone story takes the uniqueId of any cached row with the same storyId, so
            // the save overwrites that row instead of adding a second one. For example, incoming
            // ("s1", "s1") with a cached row keyed "ref9" is saved under "ref9".
            for (story in noRefStories) {
                val cachedObject = UserDatabase.get().storyDao().getByStoryIdNow(story.storyId)
                if (cachedObject != null) {
                    story.uniqueId = cachedObject.uniqueId
                }
                savingStories.add(story)
            }

            for (story in refStories) {
                // Referencing stories are looked up by the uniqueId they point at, not by their
                // storyId.
                val cachedObject = UserDatabase.get().storyDao().getByIdNow(story.uniqueId)
                if (cachedObject != null) {
                    // Timestamps are merged only when the cached row is itself standalone.
                    // Otherwise the incoming story is saved unchanged.
                    if (cachedObject.uniqueId == cachedObject.storyId) {
                        // A null incoming updatedAt also takes this branch. Equal timestamps do
                        // not, because isBefore is false for the same instant.
                        if (story.updatedAt?.isBefore(cachedObject.updatedAt) ?: true) {
                            // keep the cached timestamps when the incoming story is not newer
                            story.createdAt = cachedObject.createdAt
                            story.updatedAt = cachedObject.updatedAt
                        }
                    }
                } else {
                    // create an independent entry
                    story.uniqueId = story.storyId
                }

                savingStories.add(story)
            }

            // Both groups are written in one DAO call, after all uniqueIds have been settled.
            UserDatabase.get().storyDao().save(savingStories)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Stores a draft image story in the SYNCING state. The referenceId is used as uniqueId,
     * storyId and fileId, so observeStory, updateStorySyncState and deleteStory can all find it by
     * that one value.
     */
    fun createImageStory(
        referenceId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        storyItems: List<AmityStoryItem> = listOf(),
        metadata: JsonObject?,
        imageDisplayMode: AmityStoryImageDisplayMode,
    ): Completable {
        // There is no subscribeOn here, so the insert runs on whatever thread subscribes.
        return Completable.fromAction {
            val updatedAt = DateTime.now()
            // Drafts expire a fixed 365 days after the moment they are built, and createdAt and
            // updatedAt share that same instant.
            val expiredAt = updatedAt.plusDays(365)
            val story = StoryEntity().apply {
                uniqueId = referenceId
                storyId = referenceId
                this.targetType = targetType.apiKey
                this.targetId = targetId
                dataType = AmityStory.DataType.IMAGE.apiKey
                syncState = AmityStory.State.SYNCING.apiKey
                data = JsonObject().apply {
                    addProperty("imageDisplayMode", imageDisplayMode.apiKey)
                    addProperty("fileId", referenceId)
                }
                items = JsonArray().apply {
                    storyItems.forEach {
                        // Each item's payload is appended in list order; with the default empty
                        // list, items is an empty JSON array.
                        add(it.payload)
                    }
                }
                this.metadata = metadata
                createdAt = updatedAt
                this.updatedAt = updatedAt
                storyExpiresAt = expiredAt
                // A new SessionLocalDataStore is created on each call to read the active user, who
                // is saved as creatorId.
                creatorId = SessionLocalDataStore().getActiveUserId()
            }

            UserDatabase.get().storyDao().save(
                listOf(story)
            )
        }
    }

    /**
     * Builds the same draft as createImageStory, except that it has no display mode and data nests
     * the reference under videoFileId.original.
     */
    fun createVideoStory(
        referenceId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        storyItems: List<AmityStoryItem> = listOf(),
        metadata: JsonObject?,
    ): Completable {
        return Completable.fromAction {
            val updatedAt = DateTime.now()
            val expiredAt = updatedAt.plusDays(365)
            val story = StoryEntity().apply {
                uniqueId = referenceId
                storyId = referenceId
                this.targetType = targetType.apiKey
                this.targetId = targetId
                syncState = AmityStory.State.SYNCING.apiKey
                dataType = AmityStory.DataType.VIDEO.apiKey
                data = JsonObject().apply {
                    val videoFileId = JsonObject().apply {
                        addProperty("original", referenceId)
                    }
                    add("videoFileId", videoFileId)
                }
                items = JsonArray().apply {
                    storyItems.forEach {
                        add(it.payload)
                    }
                }
                this.metadata = metadata
                createdAt = updatedAt
                this.updatedAt = updatedAt
                storyExpiresAt = expiredAt
                creatorId = SessionLocalDataStore().getActiveUserId()
            }

            UserDatabase.get().storyDao().save(
                listOf(story)
            )
        }
    }

    /**
     * The state is stored as its apiKey string, the same form the create methods write into
     * syncState.
     */
    fun updateStorySyncState(referenceId: String, syncState: AmityStory.State): Completable {
        return UserDatabase.get().storyDao().updateSyncState(referenceId, syncState.apiKey)
    }

    fun getStoryPagingSource(
        targetType: AmityStory.TargetType,
        targetId: String,
        sortOption: AmityStorySortOption,
    ): PagingSource<Int, StoryEntity> {
        return UserDatabase.get().storyPagingDao().getStoriesPagingSource(targetType, targetId, sortOption)
    }

    fun getLatestStories(
        targetType: AmityStory.TargetType,
        targetId: String,
        hash: Int,
        nonce: Int,
    ): Flowable<StoryEntity> {
        return UserDatabase.get().storyDao().getLatestStory(targetType, targetId, hash, nonce)
    }

    fun observeStory(storyId: String): Flowable<StoryEntity> {
        return UserDatabase.get().storyDao().observeStory(storyId)
    }

    /**
     * Turns a server storyId into the uniqueId key of its row; this may differ when the row was
     * first saved under another key.
     */
    fun getStoryUniqueId(storyId: String): String? {
        return UserDatabase.get().storyDao().getUniqueIdByStoryId(storyId)
    }

    fun deleteStory(storyId: String): Completable {
        return UserDatabase.get().storyDao().hardDeleteStory(storyId)
    }

    fun getStoryNow(storyId: String): StoryEntity? {
        return UserDatabase.get().storyDao().getByStoryIdNow(storyId)
    }

    /**
     * Target type and states are handed to the DAO as their apiKey strings, matching how rows
     * store them.
     */
    fun getHighestStoryExpiresAt(
        targetType: AmityStory.TargetType,
        targetId: String,
        syncStates: List<AmityStory.State>,
    ): DateTime? {
        return UserDatabase.get().storyDao().getHighestStoryExpiresAt(
            targetType.apiKey,
            targetId,
            syncStates.map { it.apiKey },
        )
    }

    fun getStoryCount(
        targetType: AmityStory.TargetType,
        targetId: String,
        syncStates: List<AmityStory.State>,
    ): Int {
        return UserDatabase.get().storyDao().getStoryCount(
            targetType.apiKey,
            targetId,
            syncStates.map { it.apiKey },
        )
    }

    fun triggerStoryReload(storyId: String): Completable {
        return UserDatabase.get().storyDao().dummyUpdateStory(storyId)
    }

    /**
     * Returns the uniqueIds, not the storyIds, of cached rows for the target, and the query runs
     * only on subscription.
     */
    fun findCache(targetType: AmityStory.TargetType, targetId: String): Single<List<String>> {
        return Single.fromCallable {
            UserDatabase.get().storyDao().findCache(targetType.apiKey, targetId).map { it.uniqueId }
        }
    }

    /**
     * Returns nothing to wait on; the DAO call runs immediately on the calling thread.
     */
    fun decrementCommentCount(storyId: String) {
        UserDatabase.get().storyDao().decrementCommentCount(storyId)
    }

    /**
     * Check whether story is in local DB.
     */
    fun hasInLocal(storyId: String): Boolean {
        // Matches on storyId only, so a row stored under a different uniqueId is still found when
        // its storyId matches.
        return UserDatabase.get().storyDao().getByStoryIdNow(storyId) != null
    }

    fun getStoriesByTargets(
        targets: List<Pair<AmityStory.TargetType, String>>
    ): Flowable<List<StoryEntity>> {
        return UserDatabase.get().storySinglePageDao().getStoryTargetByTargets(targets)
    }
}
