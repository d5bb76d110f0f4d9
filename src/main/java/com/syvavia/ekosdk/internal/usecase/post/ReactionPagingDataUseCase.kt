/*
 * Streams the reactions on one reference as paging data, mapping each emitted PagingData so every
 * reaction is composed on a shared executor before it reaches the collector; reactionName may be
 * null and is passed on as is.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class ReactionPagingDataUseCase {

    private companion object {
        private val composerExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): Flowable<PagingData<AmityReaction>> {

        return ReactionRepository().getReactionPagingData(referenceType, referenceId, reactionName)
            .map {
                // Each emitted PagingData uses a shared single-thread executor, so its reactions
                // are composed one at a time, off the collecting thread.
                return@map it.map(composerExecutor) {
                    // Here it is the single reaction, shadowing the outer it that names the whole
                    // PagingData.
                    ReactionComposerUseCase().execute(it)
                }
            }
    }
}
