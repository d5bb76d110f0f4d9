package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto

/**
 * One reaction row for each reaction name the current user has on each comment; comments
 * without my reactions add nothing.
 */
internal class CommentReactionEntityMapper : EntityMapper<EkoCommentDto, Any>() {

    override fun map(list: List<EkoCommentDto>): List<Any> {
        return list.flatMap { comment ->
            comment.myReactions.orEmpty().map { reactionName ->
                ReactionRepository().createMyReaction(
                    referenceType = AmityReactionReferenceType.COMMENT,
                    referenceId = comment.commentId,
                    reactionName = reactionName
                )
            }
        }
    }
}
