package com.elvivik.socialcloud.sdk.core.data.reaction

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * Reactions are rows keyed by user, reaction name and reference. Writers are deferred until the
 * returned Completable is subscribed.
 */
class ReactionLocalDataStore {

    fun saveReactions(reactions: List<EkoReactionEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().reactionDao().save(reactions)
        }
    }

    /**
     * The references carry the current user's reactions as a whole, so the current user's
     * stored reactions on them are replaced: removed first, then the given ones saved, in one
     * transaction. Items that are not reaction entities are ignored.
     */
    fun saveReactionsAndDeletePrevious(
        referenceType: AmityReactionReferenceType,
        referenceIds: List<String>,
        reactions: List<Any>
    ): Completable {
        return Completable.fromAction {
            val database = UserDatabase.get()
            val userId = AmityCoreClient.getUserId()
            database.runInTransaction {
                val dao = database.reactionDao()
                referenceIds.forEach { referenceId ->
                    dao.deleteByReferenceIdAndUserId(referenceId, referenceType.value, userId)
                }
                dao.save(reactions.filterIsInstance<EkoReactionEntity>())
            }
        }
    }

    /**
     * displayName is not stored with the reaction; the reacting user is resolved from the user
     * store when the reaction is read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun addReaction(
        reactionId: String?,
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String,
        userId: String,
        displayName: String?,
        createdAt: DateTime?,
        updatedAt: DateTime?
    ): Completable {
        return Completable.fromAction {
            val reaction = EkoReactionEntity().apply {
                this.reactionId = reactionId
                this.referenceType = referenceType.value
                this.referenceId = referenceId
                this.reactionName = reactionName
                this.userId = userId
                this.createdAt = createdAt ?: DateTime.now()
                this.updatedAt = updatedAt ?: this.createdAt
            }
            UserDatabase.get().reactionDao().save(listOf(reaction))
        }
    }

    fun removeReaction(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String,
        userId: String
    ): Completable {
        return Completable.fromAction {
            UserDatabase.get().reactionDao()
                .deleteByPrimaryKey(referenceType.value, referenceId, userId, reactionName)
        }
    }

    /**
     * Reads on the calling thread; an empty list when the user has no reaction there.
     */
    fun getMyReactionsNow(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        userId: String
    ): List<EkoReactionEntity> {
        return UserDatabase.get().reactionDao()
            .getAllMyReactionsByReferenceTypeAndReferenceIdNow(referenceType.value, referenceId, userId)
    }

    fun getReactionPagingSource(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): PagingSource<Int, EkoReactionEntity> {
        return UserDatabase.get().reactionPagingDao()
            .getReactionPagingSource(referenceType, referenceId, reactionName)
    }
}
