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
}
