/*
 * Writes one EkoCommentAndUserListDto to local storage as a single Completable chain built from
 * local data stores and entity mappers. The users list feeds two writes, user rows and their
 * flags. The comment list feeds three: comment rows, per-comment flag rows and reaction rows. All
 * mapping happens when persist is called; andThen only orders the saves.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a comment response: files, users and their flags first, then the comments with their
 * flags, and last the current user's reactions to them. Each save starts after the previous one
 * completes; the first failure stops the rest.
 */
internal class CommentQueryPersister : QueryPersister<EkoCommentAndUserListDto>() {

    /**
     * The null comment list is replaced once, so the comment entities, flag rows, reaction rows
     * and id list all come from the same list. Every comment id goes to the reaction save, even
     * for a comment that adds no reaction rows. Because arguments are evaluated eagerly, a mapper
     * exception is thrown by persist itself rather than through the Completable.
     */
    override fun persist(dto: EkoCommentAndUserListDto): Completable {
        val comments = dto.comments ?: emptyList()
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: emptyList()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users ?: emptyList())))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users ?: emptyList())))
            .andThen(
                CommentLocalDataStore().saveComments(
                    CommentEntityMapper().map(comments),
                    comments.map { EkoCommentFlagEntity(commentId = it.commentId, flag = it.flag) }
                )
            )
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.COMMENT,
                    comments.map { it.commentId },
                    CommentReactionEntityMapper().map(comments)
                )
            )
    }
}
