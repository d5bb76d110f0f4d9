/*
 * Gives callers one place to read, create, edit, delete and flag comments. Reads, deletes and
 * unflagging hand off directly to a newly constructed use case per call. Creation, editing and
 * listing instead return builder or query-type objects that the caller configures further.
 * Flagging first turns an AmityContentFlagReason into a FlagContentRequest and then passes it to
 * FlagCommentUseCase.
 */
package com.elvivik.socialcloud.sdk.api.social.comment

import com.elvivik.socialcloud.sdk.api.core.ExperimentalAmityApi
import com.elvivik.socialcloud.sdk.api.social.comment.create.AmityCommentCreationTarget
import com.elvivik.socialcloud.sdk.api.social.comment.latest.AmityLatestCommentQueryType
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentQueryType
import com.elvivik.socialcloud.sdk.api.social.comment.update.AmityAttachmentCommentUpdate
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.domain.comment.getbyids.CommentGetByIdsUseCase
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.usecase.comment.DeleteCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.FlagCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.ObserveSingleCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.UnFlagCommentUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 *    [AmityCommentRepository] instances are obtained by creating from [AmitySocialClient.newCommentRepository()] function.
 *    Call [getComment] to get a single comment, return [AmityComment]
 *
 */
class AmityCommentRepository {

    @ExperimentalAmityApi
    fun getComment(commentId: String): Flowable<AmityComment> {
        return ObserveSingleCommentUseCase().execute(commentId)
    }

    fun getCommentByIds(commentIds: Set<String>): Flowable<List<AmityComment>> {
        return CommentGetByIdsUseCase().execute(commentIds)
    }

    fun getComments(): AmityCommentQueryType {
        return AmityCommentQueryType()
    }

    fun createComment(): AmityCommentCreationTarget {
        return AmityCommentCreationTarget()
    }

    /**
     * This method sends nothing itself. It only returns a builder bound to commentId for the
     * caller to complete.
     */
    fun editComment(commentId: String): AmityAttachmentCommentUpdate.Builder {
        return AmityAttachmentCommentUpdate.Builder(commentId)
    }

    /**
     * Passes false as the second argument to DeleteCommentUseCase. hardDeleteComment below differs
     * only by passing true.
     */
    fun softDeleteComment(commentId: String) = DeleteCommentUseCase().execute(commentId, false)

    fun hardDeleteComment(commentId: String) = DeleteCommentUseCase().execute(commentId, true)

    fun getLatestComment(): AmityLatestCommentQueryType {
        return AmityLatestCommentQueryType()
    }

    @Deprecated(
        message = "This function is deprecated, please use flagComment(commentId: String, reason: AmityContentFlagReason) instead",
        replaceWith = ReplaceWith(
            "flagComment(commentId: String, reason: AmityContentFlagReason)",
            "com.elvivik.socialcloud.sdk.api.social.comment.AmityCommentRepository"
        )
    )
    /**
     * Forwards to the two-argument overload with a default AmityContentFlagReason.Others(), so
     * both paths build the request the same way.
     */
    fun flagComment(commentId: String): Completable {
        return flagComment(commentId, AmityContentFlagReason.Others())
    }

    /**
     * Only the Others reason carries free-form details, so only that branch copies details into
     * the request, and every other reason sends just its reason value. For example, Others with
     * details produces a request holding both fields, while any other subtype leaves details
     * unset.
     */
    fun flagComment(commentId: String, reason: AmityContentFlagReason): Completable {
        val request = if (reason is AmityContentFlagReason.Others) {
            FlagContentRequest(reason = reason.reason, details = reason.details)
        } else {
            FlagContentRequest(reason = reason.reason)
        }
        return FlagCommentUseCase().execute(commentId, request)
    }

    fun unflagComment(commentId: String): Completable = UnFlagCommentUseCase().execute(commentId)
}
