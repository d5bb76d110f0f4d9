/*
 * Exposes live reactions on a referenced object: reading returns a Flowable of reaction lists from
 * a new ReactionRepository, and sending forwards every argument to CoreClient.
 */
package com.elvivik.socialcloud.sdk.api.core.reaction

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import io.reactivex.rxjava3.core.Flowable

class AmityLiveReactionRepository {
    fun getReactions(
        referenceId: String,
        referenceType: AmityLiveReactionReferenceType
    ): Flowable<List<AmityLiveReaction>> {
        return ReactionRepository().observeLiveReactions(referenceId, referenceType)
    }

    fun createReaction(
        liveStreamId: String,
        referenceId: String,
        referenceType: AmityLiveReactionReferenceType,
        reactionName: String
    ){
        // Returns Unit, so the caller gets no Completable or other result to observe from
        // CoreClient.createReaction.
        CoreClient.createReaction(liveStreamId, referenceId, referenceType, reactionName)
    }
}
