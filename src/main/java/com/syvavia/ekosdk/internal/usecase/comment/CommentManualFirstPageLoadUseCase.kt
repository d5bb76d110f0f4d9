/*
 * Loads the first page of comments for a reference. When the query excludes deleted comments, it
 * also calls the repository's mark-deleted methods with the page's first comment ID. The marking
 * runs synchronously inside map, and the page result is then passed on unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import io.reactivex.rxjava3.core.Single

class CommentManualFirstPageLoadUseCase {

    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        limit: Int
    ): Single<CommentLoadResult> {

        return CommentRepository()
            .loadFirstPageComments(
                referenceType,
                referenceId,
                isFilterByParentId,
                parentId,
                isDeleted,
                sortOption,
                limit
            )
            .map {
                markOutDatedIsDeletedStatus(isDeleted, sortOption, it)
                it
            }
    }

    private fun markOutDatedIsDeletedStatus(
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        commentResult: CommentLoadResult
    ) {
        // Marking happens only when the page is non-empty and isDeleted is explicitly false; null
        // or true leaves stored comments untouched. FIRST_CREATED selects
        // markDeletedBeforeCommentId, and every other sort option selects
        // markDeletedAfterCommentId.
        if (commentResult.ids.isNotEmpty() && isDeleted != null && isDeleted == false) {
            if (sortOption == AmityCommentSortOption.FIRST_CREATED) {
                CommentRepository().markDeletedBeforeCommentId(commentResult.ids.first())
            } else {
                CommentRepository().markDeletedAfterCommentId(commentResult.ids.first())
            }
        }
    }


}
