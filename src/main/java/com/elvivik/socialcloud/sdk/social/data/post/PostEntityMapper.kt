/*
 * Converts post DTOs from the API into PostEntity objects, copying fields one to one and filling
 * defaults where the DTO may hold null. The public list overload calls the private single-DTO
 * overload for each element.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.gson.JsonObject

internal class PostEntityMapper : EntityMapper<EkoPostDto, PostEntity>() {

    override fun map(list: List<EkoPostDto>): List<PostEntity> {
        // The output keeps input order and size; an empty list gives an empty list.
        return list.map { map(it) }
    }

    private fun map(dto: EkoPostDto): PostEntity {
        return PostEntity().apply {
            postId = dto.postId
            mid = dto.mid
            path = dto.getPath()
            targetType = dto.targetType
            targetId = dto.targetId
            parentPostId = dto.parentPostId
            postedUserId = dto.postedUserId
            sharedUserId = dto.sharedUserId
            postDataType = dto.dataType
            // A missing data, structureType or reactions value becomes an empty JsonObject, an
            // empty string or an empty AmityReactionMap.
            data = dto.getData() ?: JsonObject()
            metadata = dto.getMetadata()
            sharedCount = dto.sharedCount
            structureType = dto.structureType ?: ""
            reactions = dto.reactions ?: AmityReactionMap()
            reactionCount = dto.reactionCount
            flagCount = dto.flagCount
            commentCount = dto.commentsCount
            childPostIds = dto.children
            isDeleted = dto.deleted
            feedType = dto.feedType
            editedAt = dto.editedAt
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
            // A null mentionees or hashtags value keeps the entity's initial value instead of
            // overwriting it.
            if (dto.mentionees != null) mentionees = dto.mentionees!!
            impression = dto.impression
            reach = dto.reach
            if(dto.hashtags != null) hashtags = dto.hashtags!!
            dto.pii?.let { pii = PIIUtils.convertDtosToJsonArray(it) }
        }
    }
}
