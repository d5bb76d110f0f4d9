/*
 * Runs the shared create-story sequence for image and video stories, with each media-specific step
 * supplied as a lambda by the implementing use case. One unique id from StoryRepository links the
 * local file, local story, upload and remote creation. The steps run strictly in order: local
 * file, local story, local last-expiry update for the target, upload, remote creation, then the
 * target's last-expiry update. Upload and remote failures go through publishError, which marks the
 * local story FAILED and refreshes the local expiry before emitting the error again.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal interface CreateStoryUseCase {
    fun <T : AmityFileInfo> createStory(targetType: AmityStory.TargetType, targetId: String, createLocalFile: (uniqueId: String) -> Completable, createLocalStory: (uniqueId: String) -> Completable, uploadFile: (uniqueId: String) -> Flowable<AmityUploadResult<T>>, createRemoteStory: (uniqueId: String, fileId: String) -> Single<String>): Completable {
        val uniqueId = StoryRepository().generateUniqueId()
        return createLocalFile.invoke(uniqueId)
            .andThen(createLocalStory.invoke(uniqueId))
            .andThen(Completable.defer {
                StoryTargetRepository().updateStoryTargetLocalLastStoryExpiresAt(targetType, targetId, StoryRepository().getStoryNow(uniqueId)?.expiresAt)
            })
            .andThen(uploadFile.invoke(uniqueId)
                .lastOrError()
                .flatMapCompletable {
                    when (it) {
                        is AmityUploadResult.COMPLETE -> {
                            // The remote call returns the server story id. The expiry lookup below
                            // uses that id, not the local unique id.
                            return@flatMapCompletable createRemoteStory.invoke(uniqueId, it.file.getFileId())
                                .flatMapCompletable { storyId ->
                                    Completable.defer {
                                        val story = StoryRepository().getStoryNow(storyId)
                                        StoryTargetRepository().updateStoryTargetLastStoryExpiresAt(targetType, targetId, story?.expiresAt)
                                    }
                                }
                                .onErrorResumeNext { throwable ->
                                    val error = (throwable as? AmityException) ?: AmityException.create("story creation error", null, AmityError.UNKNOWN)
                                    publishError(targetType, targetId, uniqueId, error)
                                }
                        }
                        is AmityUploadResult.ERROR -> {
                            return@flatMapCompletable publishError(targetType, targetId, uniqueId, it.error)
                        }
                        else -> {
                            val error = AmityException.create("story upload error", null, AmityError.UNKNOWN)
                            return@flatMapCompletable publishError(targetType, targetId, uniqueId, error)
                        }
                    }
                }
            )
    }

    /**
     * The story is marked FAILED before the error is emitted, so the local state changes even
     * though the returned Completable fails. The expiry is read inside defer so it reflects the
     * updated story.
     */
    private fun publishError(targetType: AmityStory.TargetType, targetId: String, uniqueId: String, exception: AmityException): Completable {
        return StoryRepository().updateStorySyncState(uniqueId, AmityStory.State.FAILED)
            .andThen(Completable.defer {
                StoryTargetRepository().updateStoryTargetLocalLastStoryExpiresAt(targetType, targetId, StoryRepository().getStoryNow(uniqueId)?.expiresAt)
            })
            .andThen(Completable.error(exception))
    }
}
