package com.elvivik.socialcloud.sdk.core.data.reaction

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.ReactionMediator
import com.elvivik.socialcloud.sdk.core.session.eventbus.LiveReactionEventBus
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

class ReactionRepository {

    /**
     * The mediator loads pages from the server into the cache and the paging source reads them
     * back, 20 at a time.
     */
    fun getReactionPagingData(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): Flowable<PagingData<AmityReaction>> {
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = false),
            mediator = ReactionMediator(referenceType, referenceId, reactionName),
            pagingSourceFactory = {
                ReactionLocalDataStore().getReactionPagingSource(referenceType, referenceId, reactionName)
            },
            modelMapper = ReactionModelMapper()
        ).create().toRx3()
    }

    /**
     * A reaction of the current user as a reference lists it; such reactions carry no id.
     */
    fun createMyReaction(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): EkoReactionEntity {
        return EkoReactionEntity().apply {
            this.referenceType = referenceType.value
            this.referenceId = referenceId
            this.reactionName = reactionName
            this.userId = AmityCoreClient.getUserId()
            this.createdAt = DateTime.now()
            this.updatedAt = this.createdAt
        }
    }

    /**
     * Names of the current user's stored reactions on the reference, read on the calling thread.
     */
    fun getMyReactions(referenceType: AmityReactionReferenceType, referenceId: String): List<String> {
        return ReactionLocalDataStore()
            .getMyReactionsNow(referenceType, referenceId, AmityCoreClient.getUserId())
            .map { it.reactionName }
    }

    /**
     * The reaction is stored locally first, so it shows at once; if the server refuses it, the
     * stored reaction it replaced is put back, or it is removed again, and the error is passed on.
     */
    fun addReaction(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Completable {
        val userId = AmityCoreClient.getUserId()
        val localDataStore = ReactionLocalDataStore()
        val previous = localDataStore.getMyReactionsNow(referenceType, referenceId, userId)
            .firstOrNull { it.reactionName == reactionName }
        return localDataStore
            .addReaction(null, referenceType, referenceId, reactionName, userId, null, DateTime.now(), null)
            .andThen(ReactionRemoteDataStore().addReaction(referenceType, referenceId, reactionName).ignoreElement())
            .onErrorResumeNext { error ->
                val rollback = previous?.let { localDataStore.saveReactions(listOf(it)) }
                    ?: localDataStore.removeReaction(referenceType, referenceId, reactionName, userId)
                rollback.andThen(Completable.error(error))
            }
    }

    /**
     * The reaction is removed locally first; if the server refuses, it is stored again and the
     * error is passed on.
     */
    fun removeReaction(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String
    ): Completable {
        val userId = AmityCoreClient.getUserId()
        val localDataStore = ReactionLocalDataStore()
        val previous = localDataStore.getMyReactionsNow(referenceType, referenceId, userId)
            .firstOrNull { it.reactionName == reactionName }
        return localDataStore
            .removeReaction(referenceType, referenceId, reactionName, userId)
            .andThen(ReactionRemoteDataStore().removeReaction(referenceType, referenceId, reactionName).ignoreElement())
            .onErrorResumeNext { error ->
                val restore = previous?.let { localDataStore.saveReactions(listOf(it)) }
                    ?: Completable.complete()
                restore.andThen(Completable.error(error))
            }
    }

    /**
     * Sends the buffered live reactions of one stream in a single request.
     */
    fun addLiveReactions(liveStreamId: String, reactions: List<AmityLiveReaction>): Completable {
        return ReactionRemoteDataStore().addLiveReactions(liveStreamId, reactions).ignoreElement()
    }

    /**
     * Live reactions are not stored: only those received after subscribing are emitted, in the
     * batches they arrive in, narrowed to the reference. Batches with none for it are skipped.
     */
    fun observeLiveReactions(
        referenceId: String,
        referenceType: AmityLiveReactionReferenceType
    ): Flowable<List<AmityLiveReaction>> {
        return LiveReactionEventBus.observe()
            .map { reactions ->
                reactions.filter {
                    it.referenceId == referenceId && it.referenceType == referenceType.value
                }
            }
            .filter { it.isNotEmpty() }
    }

    private fun getDefaultPageSize() = 20
}
