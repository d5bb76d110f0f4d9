package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType

class MyReactionsGetUseCase {

    /**
     * Names of the current user's reactions on the reference, from the local store.
     */
    fun execute(referenceType: AmityReactionReferenceType, referenceId: String): List<String> {
        return ReactionRepository().getMyReactions(referenceType, referenceId)
    }
}
