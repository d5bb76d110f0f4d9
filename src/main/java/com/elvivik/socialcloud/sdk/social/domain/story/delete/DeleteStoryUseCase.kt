/*
 * Deletes a story, then recalculates the latest story expiry recorded on that story's target. The
 * story's target is looked up from the cache before the delete starts, so its type and id are
 * still known after the delete. Once the delete completes, ids starting with "LOCAL_" refresh the
 * target's local last-expires value, and all other ids refresh it from synced stories only. If the
 * story or its target was not found, nothing is updated after the delete.
 */
package com.elvivik.socialcloud.sdk.social.domain.story.delete

import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.story.StoryRepository
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import io.reactivex.rxjava3.core.Completable

internal class DeleteStoryUseCase {
    fun execute(storyId: String, permanent: Boolean): Completable {
        // Cache current story target before delete
        val cacheStory = StoryRepository().getStoryNow(storyId)
        // Null when the story is not cached or its target is not stored, which makes both revert
        // paths a no-op.
        val storyTarget = cacheStory?.run {
            StoryTargetRepository().getStoryTarget(targetType, targetId)
        }

        return StoryRepository().deleteStory(storyId, permanent)
            .andThen(
                Completable.defer {
                    if (storyId.startsWith("LOCAL_")) {
                        revertStoryTargetLocalLastExpires(storyTarget)
                    } else {
                        revertStoryTargetLastExpires(storyTarget)
                    }
                }
            )
    }

    private fun revertStoryTargetLocalLastExpires(storyTarget: AmityStoryTarget?): Completable {
        return if (storyTarget != null) {
            // Read only after the delete finishes, so the value comes from the remaining stories
            // of this target.
            val highestExpires =
                StoryRepository().getHighestStoryExpiresAt(storyTarget.targetType, storyTarget.targetId)
            StoryTargetRepository().updateStoryTargetLocalLastStoryExpiresAt(
                storyTarget.targetType,
                storyTarget.targetId,
                highestExpires
            )
        } else {
            Completable.complete()
        }
    }

    private fun revertStoryTargetLastExpires(storyTarget: AmityStoryTarget?): Completable {
        return if (storyTarget != null) {
            val highestExpires =
                StoryRepository().getHighestSyncedStoryExpiresAt(storyTarget.targetType, storyTarget.targetId)
            StoryTargetRepository().updateStoryTargetLastStoryExpiresAt(
                storyTarget.targetType,
                storyTarget.targetId,
                highestExpires
            )
        } else {
            Completable.complete()
        }
    }
}
