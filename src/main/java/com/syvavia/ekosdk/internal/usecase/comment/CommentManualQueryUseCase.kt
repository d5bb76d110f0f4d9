package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentManualQueryUseCase {

    /**
     * Emits the loaded comments, read from the cache, and keeps following them. Comments created
     * after the newest loaded one join the list too: at the top when newest come first, and at the
     * end when oldest come first, once every page is loaded (before that they would land in a gap).
     */
    fun execute(
        referenceType: String,
        referenceId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        ids: List<String>,
        hasMore: Boolean
    ): Flowable<List<AmityComment>> {
        val repository = CommentRepository()
        val loadedComments = repository.getCommentCollection(ids, isDeleted, sortOption)
        val isNewestFirst = sortOption != AmityCommentSortOption.FIRST_CREATED
        val comments = if (isNewestFirst || !hasMore) {
            val newestLoadedId = if (isNewestFirst) ids.firstOrNull() else ids.lastOrNull()
            // Deferred to the io scheduler: the offset time is read from the database.
            val newerComments = Flowable.defer {
                repository.observeCommentAfter(
                    referenceType,
                    referenceId,
                    parentId,
                    isFilterByParentId,
                    isDeleted,
                    sortOption,
                    newestLoadedId
                )
            }.subscribeOn(Schedulers.io())
            Flowable.combineLatest(loadedComments, newerComments) { loaded, newer ->
                val loadedIds = loaded.map { it.getCommentId() }.toSet()
                val added = newer.filter { !loadedIds.contains(it.getCommentId()) }
                if (isNewestFirst) added + loaded else loaded + added
            }
        } else {
            loadedComments
        }
        return comments.map { list ->
            list.map { CommentComposerUseCase().execute(it) }
        }
    }
}
