package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import io.reactivex.rxjava3.core.Single

class CommentManualLoadWithTokenUsecase {

    /**
     * Loads the page the token points at; the result carries its ids and the next token.
     */
    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        token: String
    ): Single<CommentLoadResult> {
        return CommentRepository()
            .loadComments(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, token)
    }
}
