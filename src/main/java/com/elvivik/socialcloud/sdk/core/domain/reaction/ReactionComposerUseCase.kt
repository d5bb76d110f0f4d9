package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReaction

/**
 * Attaches the reacting user to a reaction in place and returns the same instance.
 */
class ReactionComposerUseCase : ComposerUseCase() {

    fun execute(reaction: AmityReaction): AmityReaction {
        addCreator(reaction)
        return reaction
    }

    /**
     * A user not stored locally leaves creator null.
     */
    private fun addCreator(reaction: AmityReaction) {
        reaction.creator = UserGetUseCase().execute(reaction.creatorId)
    }
}
