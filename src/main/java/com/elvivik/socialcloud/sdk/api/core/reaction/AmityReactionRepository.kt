/*
 * Reads, adds and removes reactions on a referenced object. Each method builds a new use case on
 * every call and forwards a reference type, a reference id and a reaction name to it. The
 * deprecated overloads take an AmityReactionReference and unpack its type and id, so both forms
 * reach the same use case with the same values. Reads return a Flowable of PagingData and writes
 * return a Completable.
 */
package com.elvivik.socialcloud.sdk.api.core.reaction

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.core.reaction.query.AmityReactionQuery
import com.elvivik.socialcloud.sdk.api.core.reaction.reference.AmityReactionReference
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionAddUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionRemoveUseCase
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.usecase.post.ReactionPagingDataUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Has no fields, so calls made through one instance share no state here.
 */
class AmityReactionRepository {

    /**
     * Get reactions for a reference.
     */
    fun getReactions(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String? = null
    ): Flowable<PagingData<AmityReaction>> = ReactionPagingDataUseCase().execute(referenceType, referenceId, reactionName)


    /**
     * Runs no query itself: it returns a Builder holding the reference. The paging stream comes
     * only from build() and then query(), which call the same use case as the getReactions above,
     * with a null name unless reactionName() was set.
     */
    @Deprecated("Deprecated AmityReactionReference")
    fun getReactions(reactionReference: AmityReactionReference): AmityReactionQuery.Builder =
        AmityReactionQuery.Builder(reactionReference)


    /**
     * Add reaction to given reference.
     */
    fun addReaction(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Completable = ReactionAddUseCase()
        .execute(referenceType, referenceId, reactionName)

    /**
     * Same as addReaction(type, id, name) called with the reference's type and id.
     */
    @Deprecated("Deprecated AmityReactionReference")
    fun addReaction(reactionReference: AmityReactionReference, reactionName: String): Completable =
        ReactionAddUseCase().execute(
            reactionReference.referenceType,
            reactionReference.referenceId,
            reactionName
        )

    /**
     * Remove reaction from given reference.
     */
    fun removeReaction(referenceType: AmityReactionReferenceType, referenceId: String, reactionName: String): Completable =
        ReactionRemoveUseCase().execute(
            referenceType,
            referenceId,
            reactionName
        )


    /**
     * Same as removeReaction(type, id, name) called with the reference's type and id.
     */
    @Deprecated("Deprecated AmityReactionReference")
    fun removeReaction(reactionReference: AmityReactionReference, reactionName: String): Completable =
        ReactionRemoveUseCase().execute(
            reactionReference.referenceType,
            reactionReference.referenceId,
            reactionName
        )
}
