/*
 * Converts a stored message entity into the public AmityMessage model in one pass, copying most
 * fields straight across and transforming only the mentionees and the PII data.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.util.PIIUtils

internal class MessageModelMapper : ModelMapper<EkoMessageEntity, AmityMessage>() {

    override fun map(entity: EkoMessageEntity): AmityMessage {
        // Arguments before path and piiList bind by position, so their order must match the
        // AmityMessage constructor exactly. One slot is fixed to an empty list and two to null
        // instead of entity values. A new mentionee mapper is built on every call.
        return AmityMessage(
                entity.uniqueId,
                entity.messageId,
                entity.subChannelId,
                entity.channelId,
                entity.userId,
                entity.parentId,
                entity.channelSegment,
                entity.childrenNumber,
                entity.editedAt,
                entity.isDeleted,
                entity.flagCount,
                entity.tags,
                emptyList(),
                entity.reactions,
                entity.reactionCount,
                null,
                entity.dataType,
                entity.data,
                null,
                entity.syncState,
                entity.createdAt,
                entity.updatedAt,
                entity.metadata,
                LegacyMentioneeModelMapper().map(entity.mentionees),
                path = entity.path,
                piiList = PIIUtils.parsePIIData(entity.pii)
        )
    }
}
