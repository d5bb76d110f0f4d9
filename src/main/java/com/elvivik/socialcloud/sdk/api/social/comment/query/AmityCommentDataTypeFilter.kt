package com.elvivik.socialcloud.sdk.api.social.comment.query

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment

/**
 * Data type filter for comment queries.
 *
 * **Examples**:
 * ```kotlin
 * AmityCommentDataTypeFilter.Any(dataTypes = listOf(...))
 *
 * AmityCommentDataTypeFilter.Exact(dataTypes = listOf(...))
 * ```
 */
sealed class AmityCommentDataTypeFilter {
    /**
     * The data types to filter by.
     */
    abstract val dataTypes: List<AmityComment.DataType>

    /**
     * The match type for this filter.
     */
    abstract val matchType: String

    /**
     * Filter with the "any" match type.
     */
    data class Any(
        override val dataTypes: List<AmityComment.DataType>,
        override val matchType: String = "any"
    ) : AmityCommentDataTypeFilter()

    /**
     * Filter with the "exact" match type.
     */
    data class Exact(
        override val dataTypes: List<AmityComment.DataType>,
        override val matchType: String = "exact"
    ) : AmityCommentDataTypeFilter()
}
