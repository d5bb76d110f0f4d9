/*
 * Hands a batch of live reactions for one live stream to ReactionRepository and returns its
 * Completable.
 */
package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import io.reactivex.rxjava3.core.Completable

internal class SyncLiveReactionsUseCase {

    fun execute(liveStreamId: String, reactions: List<AmityLiveReaction>): Completable {
        return ReactionRepository().addLiveReactions(liveStreamId, reactions)
    }
}
