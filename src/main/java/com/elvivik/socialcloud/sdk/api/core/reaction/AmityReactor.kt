package com.elvivik.socialcloud.sdk.api.core.reaction

import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionAddUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionRemoveUseCase
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import io.reactivex.rxjava3.core.Completable

/**
 * Worker that allows user to add and remove reaction from reference object.
 */
@Suppress("unused")
@Deprecated(message = "Use AmityCoreClient.newReactionRepository() instead")
class AmityReactor internal constructor(
    private val referenceType: AmityReactionReferenceType,
    private val referenceId: String
) {

    /**
     * Add reaction to given reference.
     */
    fun addReaction(reactionName: String): Completable = ReactionAddUseCase().execute(
        referenceType,
        referenceId,
        reactionName
    )

    /**
     * Remove reaction from given reference.
     */
    fun removeReaction(reactionName: String): Completable = ReactionRemoveUseCase().execute(
        referenceType,
        referenceId,
        reactionName
    )


}
