/*
 * Holds the fixed parameters of a comment query and offers two ways to read it. loader() returns a
 * manual loader that is driven by load() calls. query() returns a PagingData stream. Only query()
 * receives the data type filter. A Builder gathers the parameters, and its reference type and id
 * can only be set through internal methods.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.CommentPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityCommentQuery constructor(private val referenceId: String,
                                    private val referenceType: String,
                                    private val isFilterByParentId: Boolean,
                                    private val parentId: String?,
                                    private val isDeleted: Boolean?,
                                    private val sortOption: AmityCommentSortOption,
                                    private val dataTypeFilter: AmityCommentDataTypeFilter?) {
    class Builder {
        private lateinit var referenceType: String
        private lateinit var referenceId: String
        private var parentId: String? = null
        private var isFilterByParentId = false
        private var isDeleted: Boolean? = null
        /**
         * Unless sortBy is called, comments are sorted by LAST_CREATED.
         */
        private var sortOption = AmityCommentSortOption.LAST_CREATED
        private var dataTypeFilter: AmityCommentDataTypeFilter? = null

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // true is stored as null, so deleted comments are not filtered out; false is stored as
            // false. A Boolean true is never stored.
            this.isDeleted = if (includeDeleted) null else false
            return this
        }

        fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            // Filtering by parent is switched on even when parentId is null, which differs from
            // never calling this method.
            isFilterByParentId = true
            return this
        }

        fun sortBy(sortOption: AmityCommentSortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        /**
         * Filter comments by data type.
         *
         * Use AmityCommentDataTypeFilter.Any or AmityCommentDataTypeFilter.Exact.
         * A later call replaces the filter set by an earlier one.
         *
         * ```kotlin
         * queryBuilder
         *     .dataTypes(AmityCommentDataTypeFilter.Any(dataTypes = listOf(...)))
         *     .build()
         *
         * queryBuilder
         *     .dataTypes(AmityCommentDataTypeFilter.Exact(dataTypes = listOf(...)))
         *     .build()
         * ```
         */
        fun dataTypes(filter: AmityCommentDataTypeFilter): Builder {
            this.dataTypeFilter = filter
            return this
        }

        /**
         * Internal, so code outside the module gets a Builder with this already set, for example
         * from AmityCommentQueryType.
         */
        internal fun referenceType(referenceType: String): Builder {
            this.referenceType = referenceType
            return this
        }

        internal fun referenceId(referenceId: String): Builder {
            this.referenceId = referenceId
            return this
        }

        /**
         * Throws UninitializedPropertyAccessException if referenceType or referenceId was never
         * set.
         */
        fun build(): AmityCommentQuery {
            return AmityCommentQuery(
                    referenceId = referenceId,
                    referenceType = referenceType,
                    isFilterByParentId = isFilterByParentId,
                    parentId = parentId,
                    isDeleted = isDeleted,
                    sortOption = sortOption,
                    dataTypeFilter = dataTypeFilter,
            )
        }
    }

    /**
     * Each call returns a new loader with an empty id list and no token, so state is not shared
     * between loaders.
     */
    fun loader(): AmityCommentLoader {
        return AmityCommentLoader(
                referenceId = referenceId,
                referenceType = referenceType,
                isFilterByParentId = isFilterByParentId,
                parentId = parentId,
                isDeleted = isDeleted,
                sortOption = sortOption)
    }

    /**
     * Each call creates a new use case and a separate stream.
     */
    fun query(): Flowable<PagingData<AmityComment>> {
        return CommentPagingDataUseCase().execute(
            referenceId = referenceId,
            referenceType = referenceType,
            isFilterByParentId = isFilterByParentId,
            parentId = parentId,
            isDeleted = isDeleted,
            sortOption = sortOption,
            dataTypeFilter = dataTypeFilter
        )
    }
}
