/*
 * Converts story target DTOs from the server into Room entities. From the expiry fields it derives
 * a uniqueId, an unseen flag and a starting sorting date.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.social.story.StoryTargetDto
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import org.amity.types.ObjectId
import org.joda.time.DateTime

internal class StoryTargetEntityMapper : EntityMapper<StoryTargetDto, StoryTargetEntity>() {

    override fun map(list: List<StoryTargetDto>): List<StoryTargetEntity> {
        return list.map {
            map(it)
        }
    }

    private fun map(dto: StoryTargetDto): StoryTargetEntity {
        val entity = StoryTargetEntity()
        val targetType = dto.targetType ?: "unknown"
        // When the public id is missing, a freshly generated ObjectId hex is used only inside
        // uniqueId. Each such row gets its own key, while targetId is stored empty.
        val targetId = dto.targetPublicId ?: ObjectId.get().toHexString()
        entity.uniqueId = AmityStoryTarget.generateUniqueId(targetType, targetId)
        entity.targetType = dto.targetType ?: "unknown"
        entity.targetId = dto.targetPublicId ?: ""
        entity.lastStoryExpiresAt = dto.lastStoryExpiresAt
        entity.lastStorySeenExpiresAt = dto.lastStorySeenExpiresAt
        // Unseen only when the last story expires in the future and after the last seen expiry;
        // Joda treats a null seen expiry as now. Example: expiry tomorrow and seen expiry today
        // give true; a null last expiry gives false.
        entity.hasUnseen = (dto.lastStoryExpiresAt?.let { lastStoryExpiresAt ->
            lastStoryExpiresAt.isAfter(DateTime.now()) && lastStoryExpiresAt.isAfter(dto.lastStorySeenExpiresAt)
        } ?: false)
        entity.localSortingDate = dto.lastStoryExpiresAt
        // Without a server update time, the mapping moment is used, and the DAO's updatedAt filter
        // and ordering then compare against it.
        entity.updatedAt = dto.targetUpdatedAt ?: DateTime.now()
        return entity
    }
}
