/*
 * Converts a stored story-target entity into the public story-target model, choosing the model
 * variant from the entity's target type string. Only the community type yields a populated model,
 * and every other type that enumOf returns maps to the UNKNOWN object.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget

class StoryTargetModelMapper : ModelMapper<StoryTargetEntity, AmityStoryTarget>() {

    override fun map(entity: StoryTargetEntity): AmityStoryTarget {
        val targetType = AmityStory.TargetType.enumOf(entity.targetType)
        return when (targetType) {
            AmityStory.TargetType.COMMUNITY -> {
                // Some field names change here: hasNewStorySeen takes the entity's hasUnseen and
                // sortingDate takes localSortingDate. Both the server and local expiry times are
                // carried over.
                AmityStoryTarget.COMMUNITY(
                    id = entity.id,
                    targetId = entity.targetId,
                    lastStoryExpiresAt = entity.lastStoryExpiresAt,
                    lastStorySeenExpiresAt = entity.lastStorySeenExpiresAt,
                    hasNewStorySeen = entity.hasUnseen,
                    sortingDate = entity.localSortingDate,
                    localLastStoryExpiresAt = entity.localLastStoryExpiresAt,
                    localLastStorySeenExpiresAt = entity.localLastStorySeenExpiresAt,
                    updatedAt = entity.updatedAt
                )
            }
            else -> AmityStoryTarget.UNKNOWN
        }
    }

}
