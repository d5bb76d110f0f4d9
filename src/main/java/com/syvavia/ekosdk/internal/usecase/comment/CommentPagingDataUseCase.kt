/*
 * Streams paged comments for a reference and runs CommentComposerUseCase on every item of each
 * emitted PagingData before it reaches the caller. The repository builds the paging data from the
 * query arguments. This class adds only the per-item composition step.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class CommentPagingDataUseCase {

    private companion object {
        /**
         * The executor lives in the companion object, so a single thread is shared by every
         * instance of this use case and by every call to execute.
         */
        val service = Executors.newSingleThreadExecutor()
    }

    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        dataTypeFilter: AmityCommentDataTypeFilter?
    ): Flowable<PagingData<AmityComment>> {

        return CommentRepository().getCommentPagingData(
            referenceId,
            referenceType,
            isFilterByParentId,
            parentId,
            isDeleted,
            sortOption,
            dataTypeFilter
        )
            .map { pagingData ->
                // Every emitted PagingData shares one single-thread executor, so its items are
                // composed one at a time off the caller's thread.
                pagingData.map(service, {
                    // A new composer is created for each item as the executor maps it.
                    CommentComposerUseCase().execute(it)
                })
            }

    }

}
