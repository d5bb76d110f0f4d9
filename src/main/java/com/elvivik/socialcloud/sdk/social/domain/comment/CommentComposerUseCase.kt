/*
 * Fills in the derived fields of a comment from other use cases. Each step sets one field from a
 * lookup keyed on ids the comment already carries. No step reads a field another step writes, so
 * their order does not change the result. Replies are composed by calling execute again, so a
 * whole reply chain is filled in.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.flag.IsCommentFlaggedByMeUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.member.CommunityMemberGetUseCase

/**
 * Resolves a comment's linked ids into objects, changing the given comment in place.
 */
class CommentComposerUseCase : ComposerUseCase() {

    /**
     * The comment is changed in place and the same instance is returned, so callers may ignore the
     * return value.
     */
    fun execute(comment: AmityComment): AmityComment {
        addUser(comment)
        addAttachments(comment)
        addMyReactions(comment)
        addMyFlag(comment)
        addMentionees(comment)
        addTarget(comment)
        addLatestReplies(comment)
        return comment
    }

    private fun addUser(comment: AmityComment) {
        comment.user = UserGetUseCase().execute(comment.creatorId)
    }

    private fun addAttachments(comment: AmityComment) {
        // Each attachment is rebuilt with its file from ImageGetUseCase. Because this when is an
        // expression, adding another Attachment subtype requires a branch here.
        comment.attachments = comment.attachments.map { attachment ->
            when (attachment) {
                is AmityComment.Attachment.IMAGE ->
                    AmityComment.Attachment.IMAGE(attachment.fileId, ImageGetUseCase().execute(attachment.fileId))
            }
        }
    }

    private fun addMyReactions(comment: AmityComment) {
        // Reactions are looked up under the COMMENT reference type and this comment's id.
        comment.myReactions = MyReactionsGetUseCase().execute(AmityReactionReferenceType.COMMENT, comment.getCommentId())
    }

    private fun addMyFlag(comment: AmityComment) {
        comment.isFlaggedByMe = IsCommentFlaggedByMeUseCase().execute(comment.getCommentId())
    }

    private fun addMentionees(comment: AmityComment) {
        // USER mentionees have their user set in place and the same objects are kept. Mentionees
        // of other kinds pass through unchanged.
        comment.mentionees = comment.mentionees.map { mentionee ->
            if (mentionee is AmityMentionee.USER) {
                mentionee.user = UserGetUseCase().execute(mentionee.getUserId())
            }
            mentionee
        }
    }

    /**
     * For a comment in a community, the creator's membership in that community.
     */
    private fun addTarget(comment: AmityComment) {
        val target = comment.target
        // For any target kind other than COMMUNITY, the target is left as it is.
        if (target is AmityComment.Target.COMMUNITY) {
            target.creatorCommunityMember =
                CommunityMemberGetUseCase().execute(target.getCommunityId(), comment.creatorId)
        }
    }

    /**
     * Only a comment with replies asks for them; each reply is composed the same way.
     */
    private fun addLatestReplies(comment: AmityComment) {
        if (comment.childCount > 0) {
            // Each reply runs through execute, which fetches that reply's own replies only if its
            // childCount is above 0. A comment with childCount 3 therefore fetches its replies,
            // and a reply with childCount 0 stops the chain there.
            comment.latestReplies = CommentRepository()
                .getLatestReplies(comment.referenceType, comment.referenceId, comment.getCommentId())
                .map { execute(it) }
        }
    }
}
