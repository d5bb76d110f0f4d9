/*
 * Converts a stored reaction entity into the public AmityReaction model by copying its
 * identifiers, reaction name, user and creation time.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReaction
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

class ReactionModelMapper : ModelMapper<EkoReactionEntity, AmityReaction>() {
    override fun map(entity: EkoReactionEntity): AmityReaction {
        // The first five values are positional, so their order must match the AmityReaction
        // constructor.
        return AmityReaction(
            entity.reactionId,
            entity.referenceType,
            entity.referenceId,
            entity.reactionName,
            entity.userId,
            createdAt = entity.createdAt
        )
    }
}
