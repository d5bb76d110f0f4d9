package com.elvivik.socialcloud.sdk.social.data.story

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryImageDisplayMode
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.elvivik.socialcloud.sdk.social.data.story.paging.StoriesByTargetsSinglePageMediator
import com.elvivik.socialcloud.sdk.social.data.story.paging.StoryMediator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.SinglePagePagerCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * Stories. A story created on this device is stored at once under a local unique id, starting
 * with "LOCAL_", and shown while its file uploads; the server copy then lands on the same row.
 */
internal class StoryRepository : AmityObjectRepository<StoryEntity, AmityStory>() {

    private fun getDefaultPageSize(): Int = 20

    override fun fetchAndSave(objectId: String): Completable {
        return StoryRemoteDataStore().getStory(objectId)
            .flatMapCompletable { StoryQueryPersister().persist(it) }
    }

    override fun queryFromCache(objectId: String): StoryEntity? {
        return StoryLocalDataStore().getStoryNow(objectId)
    }

    override fun mapper(): ModelMapper<StoryEntity, AmityStory> {
        return StoryModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<StoryEntity> {
        return StoryLocalDataStore().observeStory(objectId)
    }

    /**
     * A fresh local unique id; DeleteStoryUseCase tells local stories by its "LOCAL_" prefix.
     */
    fun generateUniqueId(): String = "LOCAL_${ObjectId.get().toHexString()}"

    /**
     * Reads the cache only; null when the story is not stored.
     */
    fun getStoryNow(storyId: String): AmityStory? {
        return StoryLocalDataStore().getStoryNow(storyId)?.let { StoryModelMapper().map(it) }
    }

    fun createLocalImageStory(
        uniqueId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        storyItems: List<AmityStoryItem>,
        metadata: JsonObject?,
        imageDisplayMode: AmityStoryImageDisplayMode
    ): Completable {
        return StoryLocalDataStore()
            .createImageStory(uniqueId, targetType, targetId, storyItems, metadata, imageDisplayMode)
    }

    fun createLocalVideoStory(
        uniqueId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        storyItems: List<AmityStoryItem>,
        metadata: JsonObject?
    ): Completable {
        return StoryLocalDataStore().createVideoStory(uniqueId, targetType, targetId, storyItems, metadata)
    }

    /**
     * Sends the story with the local unique id as its reference, stores the answer and emits the
     * server's story id.
     */
    fun createImageStory(
        uniqueId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        fileId: String,
        storyItems: List<AmityStoryItem>,
        metadata: JsonObject?,
        imageDisplayMode: AmityStoryImageDisplayMode
    ): Single<String> {
        return StoryRemoteDataStore()
            .createImageStory(uniqueId, targetType, targetId, fileId, storyItems, metadata, imageDisplayMode)
            .flatMap { persistCreatedStory(uniqueId, it) }
    }

    fun createVideoStory(
        uniqueId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        fileId: String,
        storyItems: List<AmityStoryItem>,
        metadata: JsonObject?
    ): Single<String> {
        return StoryRemoteDataStore()
            .createVideoStory(uniqueId, targetType, targetId, fileId, storyItems, metadata)
            .flatMap { persistCreatedStory(uniqueId, it) }
    }

    private fun persistCreatedStory(
        uniqueId: String,
        dto: com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
    ): Single<String> {
        val storyId = dto.stories?.firstOrNull()?.storyId ?: uniqueId
        return StoryQueryPersister().persist(dto)
            .andThen(updateStorySyncState(uniqueId, AmityStory.State.SYNCED))
            .andThen(Single.just(storyId))
    }

    fun updateStorySyncState(uniqueId: String, syncState: AmityStory.State): Completable {
        return StoryLocalDataStore().updateStorySyncState(uniqueId, syncState)
    }

    /**
     * A story that never reached the server ("LOCAL_" id) is only removed here. Otherwise the
     * server deletes it first; the local row goes once the server reports success.
     */
    fun deleteStory(storyId: String, permanent: Boolean): Completable {
        return if (storyId.startsWith("LOCAL_")) {
            StoryLocalDataStore().deleteStory(storyId)
        } else {
            StoryRemoteDataStore().deleteStory(storyId, permanent)
                .flatMapCompletable { response ->
                    if (response.isSuccess) {
                        StoryLocalDataStore().deleteStory(storyId)
                    } else {
                        Completable.error(AmityException.create("Story $storyId was not deleted", null, AmityError.UNKNOWN))
                    }
                }
        }
    }

    /**
     * The latest expiry among all stored stories of the target, synced or not.
     */
    fun getHighestStoryExpiresAt(targetType: AmityStory.TargetType, targetId: String): DateTime? {
        return StoryLocalDataStore().getHighestStoryExpiresAt(targetType, targetId, AmityStory.State.values().toList())
    }

    /**
     * The latest expiry among the synced stories of the target only.
     */
    fun getHighestSyncedStoryExpiresAt(targetType: AmityStory.TargetType, targetId: String): DateTime? {
        return StoryLocalDataStore().getHighestStoryExpiresAt(targetType, targetId, listOf(AmityStory.State.SYNCED))
    }

    /**
     * Rewrites the story row unchanged so observers emit again.
     */
    fun triggerStoryReload(storyId: String): Completable {
        return StoryLocalDataStore().triggerStoryReload(storyId)
    }

    fun getActiveStories(
        targetType: AmityStory.TargetType,
        targetId: String,
        sortOption: AmityStorySortOption
    ): Flowable<PagingData<AmityStory>> {
        val pagerCreator = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                enablePlaceholders = false
            ),
            loader = StoryMediator(targetType, targetId, sortOption),
            pagingSourceFactory = {
                StoryLocalDataStore().getStoryPagingSource(targetType, targetId, sortOption)
            },
            mapper = StoryModelMapper()
        )
        return pagerCreator.create().toRx3()
    }

    /**
     * The active stories of the targets, fetched once and then followed in the cache, ordered by
     * creation as asked.
     */
    fun getStoriesByTargets(
        targets: List<Pair<AmityStory.TargetType, String>>,
        sortOption: AmityStorySortOption
    ): Flowable<List<AmityStory>> {
        return SinglePagePagerCreator(
            StoriesByTargetsSinglePageMediator(targets, sortOption),
            StoryLocalDataStore().getStoriesByTargets(targets),
            StoryModelMapper()
        ).create()
            .map { stories ->
                val byCreation = stories.sortedBy { it.getCreatedAt()?.millis ?: 0L }
                if (sortOption == AmityStorySortOption.FIRST_CREATED) byCreation else byCreation.reversed()
            }
    }
}
