/*
 * Builds an AmityComment from a CommentEntity by copying each column and putting a fixed default
 * in place of every nullable one. As a result, timestamps, lists, the data object and the sync
 * state are never missing. Two private helpers run inside map: mapTarget turns the stored target
 * type and id into a Target, and mapAttachments turns the raw attachment array into typed
 * attachments. The mapper keeps no state between calls.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * Turns a cached comment row into the public comment. The creator, the image of each attachment,
 * flags, reactions and replies are filled in later by CommentComposerUseCase.
 */
internal class CommentModelMapper : ModelMapper<CommentEntity, AmityComment>() {

    /**
     * A row without createdAt takes the time of mapping, and editedAt and updatedAt then fall back
     * to that same value, so all three match for such a row. Both attachment fields are derived
     * from the one rawAttachments array.
     */
    override fun map(entity: CommentEntity): AmityComment {
        val createdAt = entity.createdAt ?: DateTime.now()
        val rawAttachments = entity.attachments ?: JsonArray()
        // The data object is deep-copied before commentId is added, so the entity's own JsonObject
        // is not modified. A null data becomes a new object holding only commentId.
        return AmityComment(
            commentId = entity.commentId,
            referenceType = entity.referenceType,
            referenceId = entity.referenceId,
            userId = entity.userId,
            parentId = entity.parentId,
            rootId = entity.rootId,
            dataType = entity.dataType ?: AmityComment.DataType.TEXT.apiKey,
            dataTypes = entity.dataTypes ?: listOf(),
            // Data.TEXT reads the comment id from the data object, so it is added there.
            data = (entity.data?.deepCopy() ?: JsonObject()).apply { addProperty("commentId", entity.commentId) },
            rawAttachments = rawAttachments,
            attachments = mapAttachments(rawAttachments),
            metadata = entity.metadata,
            childrenNumber = entity.childrenNumber,
            flagCount = entity.flagCount,
            myReactions = entity.myReactions ?: emptyList(),
            reactionCount = entity.reactionCount,
            reactions = entity.reactions ?: AmityReactionMap(),
            isDeleted = entity.isDeleted,
            editedAt = entity.editedAt ?: createdAt,
            createdAt = createdAt,
            updatedAt = entity.updatedAt ?: createdAt,
            syncState = entity.syncState ?: AmityComment.State.SYNCED.stateName,
            mentionees = LegacyMentioneeModelMapper().map(entity.mentionees ?: emptyList()),
            user = null,
            path = entity.path ?: "",
            target = mapTarget(entity),
            piiList = PIIUtils.parsePIIData(entity.pii)
        )
    }

    /**
     * A missing targetId becomes an empty string. The when has no else branch, so every TargetType
     * value needs its own branch here. Only the COMMUNITY target also carries the comment's
     * userId.
     */
    private fun mapTarget(entity: CommentEntity): AmityComment.Target {
        val targetId = entity.targetId ?: ""
        return when (AmityComment.TargetType.enumOf(entity.targetType)) {
            AmityComment.TargetType.COMMUNITY -> AmityComment.Target.COMMUNITY(targetId, entity.userId)
            AmityComment.TargetType.USER -> AmityComment.Target.USER(targetId)
            AmityComment.TargetType.CONTENT -> AmityComment.Target.CONTENT(targetId)
            AmityComment.TargetType.UNKNOWN -> AmityComment.Target.UNKNOWN
        }
    }

    /**
     * Only image attachments are known; others are skipped. The image itself is resolved later.
     */
    private fun mapAttachments(rawAttachments: JsonArray): List<AmityComment.Attachment> {
        // Elements that are not JSON objects, and entries whose type or fileId is missing or not a
        // primitive, give null and are dropped by mapNotNull. The type comes from "type", and from
        // "dataType" only when "type" is absent or not a primitive. So a primitive "type" that is
        // not the image key is dropped even if "dataType" matches. Example: an object with no
        // "type", a "dataType" equal to IMAGE's apiKey and "fileId" "f1" gives IMAGE("f1", null).
        return rawAttachments.mapNotNull { element ->
            val attachment = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            val type = attachment.get("type")?.takeIf { it.isJsonPrimitive }?.asString
                ?: attachment.get("dataType")?.takeIf { it.isJsonPrimitive }?.asString
            val fileId = attachment.get("fileId")?.takeIf { it.isJsonPrimitive }?.asString
            if (type == AmityComment.DataType.IMAGE.apiKey && fileId != null) {
                AmityComment.Attachment.IMAGE(fileId, null)
            } else {
                null
            }
        }
    }
}
