/*
 * Converts server story DTOs into Room StoryEntity rows one at a time. Missing strings, counters
 * and reactions are replaced with defaults. Data, metadata, items and timestamps are copied as
 * they are, nulls included.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.social.story.StoryDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap

internal class StoryEntityMapper : EntityMapper<StoryDto, StoryEntity>() {
    override fun map(list: List<StoryDto>): List<StoryEntity> = list.map(::map)

    private fun map(dto: StoryDto): StoryEntity = StoryEntity().apply {
        storyId = dto.storyId ?: ""
        // uniqueId prefers referenceId and falls back to storyId. For example, a null referenceId
        // with storyId "s1" gives "s1". StoryDao keys getByIdNow on this value, while its other
        // lookups use storyId.
        uniqueId = dto.referenceId ?: (dto.storyId ?: "")
        targetType = dto.targetType ?: ""
        targetId = dto.targetPublicId ?: ""
        creatorId = dto.creatorPublicId ?: ""
        dataType = dto.dataType ?: ""
        data = dto.data
        metadata = dto.metadata
        items = dto.items
        // A missing reaction map becomes a new empty AmityReactionMap instead of null.
        reactions = dto.reactions ?: AmityReactionMap()
        // Missing counters start at zero.
        reactionCount = dto.reactionsCount ?: 0
        commentCount = dto.commentsCount ?: 0
        flagCount = dto.flagCount ?: 0
        impression = dto.impression ?: 0
        reach = dto.reach ?: 0
        isDeleted = dto.isDeleted ?: false
        // expiresAt is stored as storyExpiresAt, the column StoryDao.getHighestStoryExpiresAt
        // sorts on.
        storyExpiresAt = dto.expiresAt
        createdAt = dto.createdAt
        updatedAt = dto.updatedAt
        // Keep the entity's default path when the DTO carries none
        path = dto.path ?: this.path
    }
}
