/*
 * A message whose myReactions is null or empty adds nothing. For example, two messages with two
 * names and one name give three records, in message order. Each record refers to its messageId
 * with the MESSAGE reference type.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto

/**
 * Builds the current user's reactions of each message from its myReactions, as one flat list.
 */
internal class MessageReactionEntityMapper : EntityMapper<EkoMessageDto, Any>() {

    override fun map(list: List<EkoMessageDto>): List<Any> {
        return list.flatMap { message ->
            message.myReactions.orEmpty().map { reactionName ->
                ReactionRepository().createMyReaction(
                    referenceType = AmityReactionReferenceType.MESSAGE,
                    referenceId = message.messageId,
                    reactionName = reactionName
                )
            }
        }
    }
}
