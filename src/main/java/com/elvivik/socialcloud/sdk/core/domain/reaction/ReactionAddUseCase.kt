/*
 * Adds a named reaction to the referenced object through ReactionRepository; the returned
 * Completable reports the repository's outcome.
 */
package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import io.reactivex.rxjava3.core.Completable

class ReactionAddUseCase {

    fun execute(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Completable {
        return ReactionRepository().addReaction(referenceType, referenceId, reactionName)
    }
}
