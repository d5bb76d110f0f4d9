/*
 * Maps server comment DTOs to CommentEntity cache rows. Each missing field gets a fixed fallback
 * so that the row can be stored, and the list map hands every item to the private single map.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * Turns server comments into cache rows, one for one and in order. Comments that come from the
 * server are synced, so their sync state is always SYNCED.
 */
internal class CommentEntityMapper : EntityMapper<EkoCommentDto, CommentEntity>() {

    override fun map(list: List<EkoCommentDto>): List<CommentEntity> {
        return list.map { map(it) }
    }

    private fun map(dto: EkoCommentDto): CommentEntity {
        // A missing createdAt becomes the mapping time, and editedAt and updatedAt fall back to
        // that same value. A comment sent with no times therefore reads as created, edited and
        // updated at one instant.
        val createdAt = dto.createdAt ?: DateTime.now()
        // With no dataTypes, the list holds only the single dataType, which is TEXT's api key when
        // that is absent too; for example, dataType "image" with no dataTypes gives ["image"].
        return CommentEntity(
            dto.commentId,
            dto.path ?: "",
            dto.referenceType ?: "",
            dto.referenceId ?: "",
            dto.userId ?: "",
            dto.parentId,
            dto.rootId,
            dto.dataType ?: AmityComment.DataType.TEXT.apiKey,
            dto.dataTypes ?: listOf(dto.dataType ?: AmityComment.DataType.TEXT.apiKey),
            dto.data ?: JsonObject(),
            dto.attachments ?: JsonArray(),
            dto.metadata,
            dto.childrenNumber ?: 0,
            dto.flagCount ?: 0,
            dto.reactions ?: AmityReactionMap(),
            dto.reactionCount,
            dto.isDeleted ?: false,
            dto.editedAt ?: createdAt,
            AmityComment.State.SYNCED.stateName,
            dto.segmentNumber ?: 0,
            dto.mentionees ?: emptyList(),
            dto.targetType ?: "",
            dto.targetId ?: "",
            dto.pii?.let { PIIUtils.convertDtosToJsonArray(it) }
        ).apply {
            this.createdAt = createdAt
            this.updatedAt = dto.updatedAt ?: createdAt
            // A missing myReactions is stored as an empty list, not null.
            this.myReactions = dto.myReactions ?: emptyList()
        }
    }
}
