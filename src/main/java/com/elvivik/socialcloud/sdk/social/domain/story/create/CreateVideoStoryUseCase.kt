/*
 * Creates a video story by passing four video-specific steps to the shared createStory pipeline,
 * which calls them in order with one generated unique id. A local file and a local story are
 * stored first. The video at fileUri is then uploaded, and its file id is used to create the story
 * on the server. Unlike the image case, no display mode is passed, and each helper builds its own
 * repository instance.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.create

import android.net.Uri

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class CreateVideoStoryUseCase : CreateStoryUseCase {
    fun execute(targetType: AmityStory.TargetType, targetId: String, fileUri: Uri, storyItems: List<AmityStoryItem> = emptyList(), metadata: JsonObject?): Completable {
        return createStory(
            targetType,
            targetId,
            { uniqueId ->
                createLocalFile(uniqueId, fileUri)
            },
            { uniqueId ->
                createLocalStory(uniqueId, targetType, targetId, storyItems, metadata)
            },
            { uniqueId ->
                uploadFile(uniqueId, fileUri)
            },
            { uniqueId, fileId ->
                createRemoteStory(uniqueId, targetType, targetId, fileId, storyItems, metadata)
            }
        )
    }

    private fun createLocalFile(uniqueId: String, fileUri: Uri): Completable {
        // The local file record uses the VIDEO data type key and stores the URI as a string under
        // the story's unique id.
        return FileRepository().createLocalFile(uniqueId, AmityStory.DataType.VIDEO.apiKey, fileUri.toString())
    }

    private fun createLocalStory(uniqueId: String, targetType: AmityStory.TargetType, targetId: String, storyItems: List<AmityStoryItem> = emptyList(), metadata: JsonObject?): Completable {
        return StoryRepository().createLocalVideoStory(uniqueId, targetType, targetId, storyItems, metadata)
    }

    private fun uploadFile(uniqueId: String, fileUri: Uri): Flowable<AmityUploadResult<AmityVideo>> {
        // The upload is tagged with the STORY content feed type. createStory only acts on the last
        // result this Flowable emits.
        return FileRepository().uploadVideo(uniqueId, fileUri, AmityContentFeedType.STORY)
    }

    private fun createRemoteStory(uniqueId: String, targetType: AmityStory.TargetType, targetId: String, fileId: String, storyItems: List<AmityStoryItem> = emptyList(), metadata: JsonObject?): Single<String> {
        // The returned String is the server story id, which createStory uses to update the
        // target's last expiry.
        return StoryRepository().createVideoStory(uniqueId, targetType, targetId, fileId, storyItems, metadata)
    }
}
