/*
 * DAO for paged comment reads. getCommentPagingSource turns the query's arguments into a
 * CommentKeyCreator key and has generateQueryStreamSQL build SQL over the comment table, keyed by
 * commentId under CommentMediator's nonce. It passes that SQL to queryPagingData, whose
 * PagingSource Room invalidates whenever comment or paging-id rows change.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.elvivik.rxremotemediator.AmityPagingDao
import co.elvivik.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.repository.comment.CommentKeyCreator
import com.syvavia.ekosdk.internal.repository.comment.CommentMediator

/**
 * Comments of a comment query, as filed by CommentMediator, by creation time in the order the sort option names.
 */
@Dao
internal interface AmityCommentPagingDao : AmityPagingDao<CommentEntity> {

    /**
     * Observing both tables means that either a newly filed page or a changed comment invalidates
     * the PagingSource, so the list reloads.
     */
    @RawQuery(observedEntities = [CommentEntity::class, AmityPagingId::class])
    override fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommentEntity>

    /**
     * No comment columns besides commentId are passed as extra primary keys, so commentId alone
     * identifies each row matched against the paging entries.
     */
    fun getCommentPagingSource(referenceId: String, referenceType: String, isFilterByParentId: Boolean, parentId: String?, isDeleted: Boolean?, sortOption: AmityCommentSortOption, dataTypeFilter: AmityCommentDataTypeFilter?): PagingSource<Int, CommentEntity> {
        // With the FIRST_CREATED sort option, rows are read by createdAt ascending, oldest first;
        // any other sort option, or a null-free default, reads them descending, newest first.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "comment",
                primaryKeyColumnName = "commentId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = CommentKeyCreator(
                    referenceId,
                    referenceType,
                    isFilterByParentId,
                    parentId,
                    isDeleted,
                    sortOption,
                    dataTypeFilter
                ),
                nonce = CommentMediator.COMMENT_NONCE,
                order = if (sortOption == AmityCommentSortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }
}
