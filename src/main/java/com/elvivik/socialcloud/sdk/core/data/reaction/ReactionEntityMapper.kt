/*
 * Converts a server reaction list into reaction entities for the local cache. The reaction
 * mediator also uses it to collect reaction ids for its paging tokens.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

/**
 * One reaction row per reaction of a reaction list response, in the same order.
 */
class ReactionEntityMapper {

    fun map(dto: EkoReactionAndUserListDto): List<EkoReactionEntity> {
        return dto.reactions.map { reaction ->
            EkoReactionEntity().apply {
                reactionId = reaction.reactionId
                reactionName = reaction.reactionName
                userId = reaction.userId
                // A missing reference id or type becomes an empty string on the entity, not null.
                referenceId = reaction.referenceId ?: ""
                referenceType = reaction.referenceType ?: ""
                createdAt = reaction.createdAt
                updatedAt = reaction.updatedAt
            }
        }
    }
}
