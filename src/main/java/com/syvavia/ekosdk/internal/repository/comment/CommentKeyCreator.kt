/*
 * Describes one comment query in two ways: as a map whose hash keys the pages filed for the query,
 * and as a SQL condition that picks the cached comments the query matches. Both are built from the
 * same seven constructor values.
 */
package com.syvavia.ekosdk.internal.repository.comment

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of one comment query; CommentMediator pages under this key.
 */
internal class CommentKeyCreator(
    private val referenceId: String,
    private val referenceType: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val isDeleted: Boolean?,
    private val sortOption: AmityCommentSortOption,
    private val dataTypeFilter: AmityCommentDataTypeFilter?
) : DynamicQueryStreamKeyCreator {

    /**
     * Null values map to fixed strings so every key is present. A null isDeleted becomes "all",
     * which keeps it apart from true and false, and the data type keys are sorted so their order
     * does not change the key.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "referenceId" to referenceId,
            "referenceType" to referenceType,
            "isFilterByParentId" to isFilterByParentId,
            "parentId" to (parentId ?: ""),
            "isDeleted" to (isDeleted ?: "all"),
            "sortBy" to sortOption.apiKey,
            "matchType" to (dataTypeFilter?.matchType ?: ""),
            "dataTypes" to (dataTypeFilter?.dataTypes?.map { it.apiKey }?.sorted()?.joinToString(",") ?: "")
        )

    override fun getFilterQuery(): String {
        val referenceFilter = "comment.referenceType = '${referenceType.escape()}'" +
                " and comment.referenceId = '${referenceId.escape()}'"
        // Without parent filtering, comments of any parent match; with it, a null parentId selects
        // top-level comments only.
        val parentFilter = when {
            !isFilterByParentId -> ""
            parentId == null -> " and comment.parentId is null"
            else -> " and comment.parentId = '${parentId.escape()}'"
        }
        val isDeletedFilter = when (isDeleted) {
            false -> " and comment.isDeleted = 0"
            true -> " and comment.isDeleted = 1"
            else -> ""
        }
        return referenceFilter + parentFilter + isDeletedFilter + dataTypeFilterStatement()
    }

    /**
     * "any" keeps a comment holding at least one of the types; "exact" needs the stored type list
     * to hold every one of them and nothing else.
     */
    private fun dataTypeFilterStatement(): String {
        val filter = dataTypeFilter ?: return ""
        val types = filter.dataTypes.map { it.apiKey }.distinct()
        // An empty type list adds no condition.
        if (types.isEmpty()) return ""
        val contains = types.map { "comment.dataTypes LIKE '%\"${it.escape()}\"%'" }
        return when (filter) {
            is AmityCommentDataTypeFilter.Any -> " and (${contains.joinToString(" or ")})"
            is AmityCommentDataTypeFilter.Exact -> {
                // This is the length of a list of exactly these types written without spaces: for
                // "text" and "image", ["text","image"] is (4+2)+(5+2) for the quoted types, plus 1
                // comma and 2 brackets, 16 characters.
                val exactLength = types.sumOf { it.length + 2 } + (types.size - 1) + 2
                " and (${contains.joinToString(" and ")}) and length(comment.dataTypes) = $exactLength"
            }
        }
    }

    /**
     * Doubles single quotes so each value stays inside its SQL string literal.
     */
    private fun String.escape(): String = replace("'", "''")
}
