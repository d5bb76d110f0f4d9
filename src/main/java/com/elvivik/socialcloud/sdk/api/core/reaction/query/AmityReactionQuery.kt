/*
 * Holds the settings for a deprecated reaction lookup. Builder collects an optional reaction name,
 * and build() fixes it together with the reference into a query. query() passes the reference
 * type, id and name to a new ReactionPagingDataUseCase and returns its paged Flowable.
 */
package com.elvivik.socialcloud.sdk.api.core.reaction.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.core.reaction.reference.AmityReactionReference
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReaction
import com.syvavia.ekosdk.internal.usecase.post.ReactionPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityReactionQuery internal constructor(
    private val reactionReference: AmityReactionReference,
    private val reactionName: String?
) {

    fun query(): Flowable<PagingData<AmityReaction>> =
        ReactionPagingDataUseCase().execute(
            reactionReference.referenceType,
            reactionReference.referenceId,
            reactionName
        )




    class Builder internal constructor(private val reactionReference: AmityReactionReference) {

        // Stays null unless reactionName() is called, and a null value is passed to the use case
        // as it is.
        private var reactionName: String? = null

        fun reactionName(reactionName: String?): Builder = apply {
            this.reactionName = reactionName
        }

        fun build() = AmityReactionQuery(reactionReference, reactionName)
    }
}
