/*
 * Maps a cached story row, field by field, into the public story.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory

/**
 * Turns a cached story row into the public story. The creator, community, files and my reactions
 * are attached later by StoryComposerUseCase.
 */
internal class StoryModelMapper : ModelMapper<StoryEntity, AmityStory>() {

    override fun map(entity: StoryEntity): AmityStory {
        // Parsed once, so the same data type sets both the dataType field and the way the raw data
        // is read.
        val dataType = AmityStory.DataType.enumOf(entity.dataType)
        // Most fields copy across unchanged. expiresAt comes from storyExpiresAt, targetType is
        // parsed with enumOf, and data is built from storyId, the parsed type and the raw data.
        return AmityStory(
            uniqueId = entity.uniqueId,
            storyId = entity.storyId,
            path = entity.path,
            dataType = dataType,
            data = AmityStory.Data.from(entity.storyId, dataType, entity.data),
            metadata = entity.metadata,
            items = entity.items,
            reactions = entity.reactions,
            reactionCount = entity.reactionCount,
            commentCount = entity.commentCount,
            flagCount = entity.flagCount,
            expiresAt = entity.storyExpiresAt,
            isDeleted = entity.isDeleted,
            targetType = AmityStory.TargetType.enumOf(entity.targetType),
            targetId = entity.targetId,
            creatorId = entity.creatorId,
            impression = entity.impression,
            reach = entity.reach,
            syncState = entity.syncState,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
