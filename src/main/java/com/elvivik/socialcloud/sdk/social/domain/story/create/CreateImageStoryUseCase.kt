/*
 * Creates an image story by passing four image-specific steps to the shared createStory pipeline,
 * which calls them in order with one generated unique id. The local file record and the local
 * story are written first, so the story exists on the device before the image at fileUri is
 * uploaded. The uploaded file's id is then used to create the story on the server. Each helper
 * builds a new FileRepository or StoryRepository and keeps no state of its own.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.create

import android.net.Uri

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryImageDisplayMode
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class CreateImageStoryUseCase : CreateStoryUseCase {
    /**
     * The lambdas only capture the arguments. createStory supplies the unique id when it calls
     * them, so every step works on the same local file and story.
     */
    fun execute(targetType: AmityStory.TargetType, targetId: String, fileUri: Uri, storyItems: List<AmityStoryItem> = emptyList(), metadata: JsonObject?, imageDisplayMode: AmityStoryImageDisplayMode): Completable {
        return createStory(
            targetType,
            targetId,
            { uniqueId ->
                createLocalFile(uniqueId, fileUri)
            },
            { uniqueId ->
                createLocalStory(uniqueId, targetType, targetId, storyItems, metadata, imageDisplayMode)
            },
            { uniqueId ->
                uploadFile(uniqueId, fileUri)
            },
            { uniqueId, fileId ->
                createRemoteStory(uniqueId, targetType, targetId, fileId, storyItems, metadata, imageDisplayMode)
            }
        )
    }

    private fun createLocalFile(uniqueId: String, fileUri: Uri): Completable {
        // The local file record is tagged with the IMAGE data type key. It stores the URI as a
        // string under the same unique id that the story uses.
        return FileRepository().createLocalFile(uniqueId, AmityStory.DataType.IMAGE.apiKey, fileUri.toString())
    }

    private fun createLocalStory(uniqueId: String, targetType: AmityStory.TargetType, targetId: String, storyItems: List<AmityStoryItem> = emptyList(), metadata: JsonObject?, imageDisplayMode: AmityStoryImageDisplayMode): Completable {
        return StoryRepository().createLocalImageStory(uniqueId, targetType, targetId, storyItems, metadata, imageDisplayMode)
    }

    private fun uploadFile(uniqueId: String, fileUri: Uri): Flowable<AmityUploadResult<AmityImage>> {
        return FileRepository().uploadImage(uniqueId, fileUri)
    }

    private fun createRemoteStory(uniqueId: String, targetType: AmityStory.TargetType, targetId: String, fileId: String, storyItems: List<AmityStoryItem> = emptyList(), metadata: JsonObject?, imageDisplayMode: AmityStoryImageDisplayMode): Single<String> {
        // createStory treats the returned String as the server story id and uses it to read back
        // the story's expiry.
        return StoryRepository().createImageStory(uniqueId, targetType, targetId, fileId, storyItems, metadata, imageDisplayMode)
    }
}
