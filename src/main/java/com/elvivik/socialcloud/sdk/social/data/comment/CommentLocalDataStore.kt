package com.elvivik.socialcloud.sdk.social.data.comment

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class CommentLocalDataStore {

    /**
     * Saves the comments and one flag row for each. A stored local flag confirmation is kept,
     * and the flag rows are written after the comments, since replacing a comment row removes
     * its flag row.
     */
    fun saveComments(comments: List<CommentEntity>, flags: List<EkoCommentFlagEntity> = emptyList()): Completable {
        return Completable.fromAction {
            val database = UserDatabase.get()
            val flagsById = flags.associateBy { it.commentId }
            val savingFlags = comments.map { comment ->
                val stored = database.commentFlagDao().getByIdNow(comment.commentId)
                val flag = flagsById[comment.commentId] ?: stored?.copy() ?: EkoCommentFlagEntity(commentId = comment.commentId)
                if (flag.localFlag == null) {
                    flag.localFlag = stored?.localFlag
                }
                flag
            }
            database.commentDao().save(comments)
            database.commentFlagDao().save(savingFlags)
        }
    }

    fun getComment(commentId: String): CommentEntity? {
        return UserDatabase.get().commentDao().getByIdNow(commentId)
    }

    fun hasInLocal(commentId: String): Boolean {
        return getComment(commentId) != null
    }

    fun observeComment(commentId: String): Flowable<CommentEntity> {
        return UserDatabase.get().commentDao().getById(commentId)
    }

    /**
     * Rows come back in the order of the given ids.
     */
    fun getCommentByIds(commentIds: List<String>): Flowable<List<CommentEntity>> {
        return UserDatabase.get().commentDao().getByCommentIds(commentIds)
            .map { comments ->
                val order = commentIds.withIndex().associate { it.value to it.index }
                comments.sortedBy { order[it.commentId] ?: Int.MAX_VALUE }
            }
    }

    /**
     * The five newest top-level comments of the reference that are not deleted.
     */
    fun getLatestComments(referenceType: String, referenceId: String): List<AmityComment> {
        return UserDatabase.get().commentDao().getLatestComments(referenceType, referenceId)
            .map { CommentModelMapper().map(it) }
    }

    /**
     * The five newest replies to the parent comment.
     */
    fun getLatestReplies(referenceType: String, referenceId: String, parentId: String): List<AmityComment> {
        return UserDatabase.get().commentDao()
            .getLatestReplies(parentId, referenceType, referenceId, AmityCommentSortOption.LAST_CREATED)
            .map { CommentModelMapper().map(it) }
    }

    /**
     * Rewrites the parent row unchanged so observers of the thread emit again.
     */
    fun notifyParentComment(parentId: String) {
        UserDatabase.get().commentDao().updateComment(parentId)
    }

    fun decrementChildCount(parentId: String) {
        UserDatabase.get().commentDao().decrementChildCount(parentId)
    }

    fun hardDelete(commentId: String): Completable {
        return UserDatabase.get().commentDao().deleteById(commentId)
    }

    fun softDelete(commentId: String): Completable {
        return UserDatabase.get().commentDao().softDeleteById(commentId)
    }

    fun markDeletedAfterCommentId(commentId: String) {
        UserDatabase.get().commentDao().markAllDeletedAfterCommentId(commentId)
    }

    fun markDeletedBeforeCommentId(commentId: String) {
        UserDatabase.get().commentDao().markAllDeletedBeforeCommentId(commentId)
    }

    fun getCommentPagingSource(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        dataTypeFilter: AmityCommentDataTypeFilter?
    ): PagingSource<Int, CommentEntity> {
        return UserDatabase.get().commentPagingDao().getCommentPagingSource(
            referenceId,
            referenceType,
            isFilterByParentId,
            parentId,
            isDeleted,
            sortOption,
            dataTypeFilter
        )
    }

    /**
     * The newest comment of the reference (a reply of parentId when given) changed after this call
     * that the query identified by the key creator and nonce has not listed yet.
     */
    fun getLatestComment(
        referenceId: String,
        referenceType: String,
        parentId: String?,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<CommentEntity> {
        return UserDatabase.get().commentDao().getLatestComment(
            referenceType,
            referenceId,
            parentId,
            isDeleted,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce
        )
    }
}
