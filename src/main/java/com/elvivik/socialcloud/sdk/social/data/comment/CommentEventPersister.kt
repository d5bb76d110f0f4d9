package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoReactorDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a comment pushed by a real-time event. The current user's reactions are left as they
 * are, since an event about another user's action does not carry them.
 */
internal class CommentEventPersister : QueryPersister<EkoCommentAndUserListDto>() {

    override fun persist(dto: EkoCommentAndUserListDto): Completable {
        val comments = dto.comments ?: emptyList()
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: emptyList()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users ?: emptyList())))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users ?: emptyList())))
            // Before the rows, so their observers compose the current user's reactions with it.
            .andThen(persistReactor(dto.reactor, dto.reactor?.referenceId ?: comments.firstOrNull()?.commentId))
            .andThen(Completable.defer {
                val entities = CommentEntityMapper().map(comments).onEach { entity ->
                    // Keep the reactions of the current user that are already stored.
                    CommentLocalDataStore().getComment(entity.commentId)?.let { stored ->
                        entity.myReactions = stored.myReactions
                    }
                }
                CommentLocalDataStore().saveComments(
                    entities,
                    comments.map { EkoCommentFlagEntity(commentId = it.commentId, flag = it.flag) }
                )
            })
    }

    /**
     * The reaction the event carries goes to the reaction store, added or removed as the listener
     * tagged it ("add" or "remove"); other events leave the store as it is.
     */
    private fun persistReactor(reactor: EkoReactorDto?, referenceId: String?): Completable {
        if (reactor == null || referenceId == null) return Completable.complete()
        return when (reactor.eventName) {
            "add" -> ReactionLocalDataStore().addReaction(
                reactor.reactionId, AmityReactionReferenceType.COMMENT, referenceId, reactor.reactionName,
                reactor.userId, null, reactor.createdAt, reactor.updatedAt
            )
            "remove" -> ReactionLocalDataStore().removeReaction(
                AmityReactionReferenceType.COMMENT, referenceId, reactor.reactionName, reactor.userId
            )
            else -> Completable.complete()
        }
    }
}
