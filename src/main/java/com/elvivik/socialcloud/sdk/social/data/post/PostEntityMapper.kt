package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.gson.JsonObject

/**
 * Turns server post DTOs into PostEntity rows, one for one and in the same order. An empty list
 * yields an empty list.
 */
class PostEntityMapper : EntityMapper() {

    override fun map(list: MutableList<EkoPostDto>): MutableList<PostEntity> {
        return list.map { map(it) }.toMutableList()
    }

    private fun map(dto: EkoPostDto): PostEntity {
        return PostEntity().apply {
            postId = dto.getPostId()
            mid = dto.getMid()
            path = dto.getPath()
            targetType = dto.getTargetType()
            targetId = dto.getTargetId()
            parentPostId = dto.getParentPostId()
            postedUserId = dto.getPostedUserId()
            sharedUserId = dto.getSharedUserId()
            postDataType = dto.getDataType()
            // A missing data, structureType or reactions value becomes an empty value, so readers
            // of the entity never get null for these three fields.
            data = dto.getData() ?: JsonObject()
            metadata = dto.getMetadata()
            sharedCount = dto.getSharedCount()
            structureType = dto.getStructureType() ?: ""
            reactions = dto.getReactions() ?: AmityReactionMap()
            reactionCount = dto.getReactionCount()
            flagCount = dto.getFlagCount()
            commentCount = dto.getCommentsCount()
            childPostIds = dto.getChildren()
            deleted = dto.getDeleted()
            feedType = dto.getFeedType()
            editedAt = dto.getEditedAt()
            createdAt = dto.getCreatedAt()
            updatedAt = dto.getUpdatedAt()
            // Mentionees and hashtags are assigned only when present, so an absent list keeps
            // PostEntity's own initial value.
            if (dto.getMentionees() != null) mentionees = dto.getMentionees()!!
            impression = dto.getImpression()
            reach = dto.getReach()
            if(dto.getHashtags() != null) hashtags = dto.getHashtags()!!
            // PII is converted to a JSON array only when the DTO carries it; otherwise pii is left
            // untouched.
            dto.getPii()?.let { pii = PIIUtils.convertDtosToJsonArray(it) }
        }
    }
}
