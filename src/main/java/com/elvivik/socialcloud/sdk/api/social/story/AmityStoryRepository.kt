package com.elvivik.socialcloud.sdk.api.social.story

import android.net.Uri
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryImageDisplayMode
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.domain.story.create.CreateImageStoryUseCase
import com.elvivik.socialcloud.sdk.social.domain.story.create.CreateVideoStoryUseCase
import com.elvivik.socialcloud.sdk.social.domain.story.delete.DeleteStoryUseCase
import com.elvivik.socialcloud.sdk.social.domain.story.get.GetStoryUseCase
import com.elvivik.socialcloud.sdk.social.domain.story.query.GetActiveStoriesUseCase
import com.elvivik.socialcloud.sdk.social.domain.story.query.GetStoriesByTargetsUseCase
import com.elvivik.socialcloud.sdk.social.domain.storytarget.GetGlobalStoryTargetsUseCase
import com.elvivik.socialcloud.sdk.social.domain.storytarget.GetStoryTargetUseCase
import com.elvivik.socialcloud.sdk.social.domain.storytarget.GetStoryTargetsUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * [AmityStoryRepository] instances are obtained from [AmitySocialClient.newStoryRepository].
 * Each method makes a fresh use case, so one instance can be shared freely.
 */
class AmityStoryRepository {

    /**
     * The story is created on this device at once and shown while its image uploads; the
     * Completable ends when the server has it, or fails and the story is marked failed.
     */
    fun createImageStory(
        targetType: AmityStory.TargetType,
        targetId: String,
        imageUri: Uri,
        storyItems: List<AmityStoryItem> = emptyList(),
        metadata: JsonObject? = null,
        imageDisplayMode: AmityStoryImageDisplayMode = AmityStoryImageDisplayMode.FIT
    ): Completable {
        return CreateImageStoryUseCase().execute(targetType, targetId, imageUri, storyItems, metadata, imageDisplayMode)
    }

    fun createVideoStory(
        targetType: AmityStory.TargetType,
        targetId: String,
        videoUri: Uri,
        storyItems: List<AmityStoryItem> = emptyList(),
        metadata: JsonObject? = null
    ): Completable {
        return CreateVideoStoryUseCase().execute(targetType, targetId, videoUri, storyItems, metadata)
    }

    fun getStory(storyId: String): Flowable<AmityStory> {
        return GetStoryUseCase().execute(storyId)
    }

    /**
     * The stories of one target that have not expired, stories still being created here included.
     */
    fun getActiveStories(
        targetType: AmityStory.TargetType,
        targetId: String,
        sortOption: AmityStorySortOption = AmityStorySortOption.FIRST_CREATED
    ): Flowable<PagingData<AmityStory>> {
        return GetActiveStoriesUseCase().execute(targetType, targetId, sortOption)
    }

    fun getStoriesByTargets(
        targets: List<Pair<AmityStory.TargetType, String>>,
        sortOption: AmityStorySortOption = AmityStorySortOption.FIRST_CREATED
    ): Flowable<List<AmityStory>> {
        return GetStoriesByTargetsUseCase().execute(targets, sortOption)
    }

    fun softDeleteStory(storyId: String): Completable = DeleteStoryUseCase().execute(storyId, false)

    fun hardDeleteStory(storyId: String): Completable = DeleteStoryUseCase().execute(storyId, true)

    fun getStoryTarget(targetType: AmityStory.TargetType, targetId: String): Flowable<AmityStoryTarget> {
        return GetStoryTargetUseCase().execute(targetType, targetId)
    }

    fun getStoryTargets(targets: List<Pair<AmityStory.TargetType, String>>): Flowable<List<AmityStoryTarget>> {
        return GetStoryTargetsUseCase().execute(targets)
    }

    /**
     * The targets with stories across the network, narrowed by whether their stories were seen.
     */
    fun getGlobalStoryTargets(
        option: AmityGlobalStoryTargetsQueryOption = AmityGlobalStoryTargetsQueryOption.ALL
    ): Flowable<PagingData<AmityStoryTarget>> {
        return GetGlobalStoryTargetsUseCase().execute(option)
    }
}
