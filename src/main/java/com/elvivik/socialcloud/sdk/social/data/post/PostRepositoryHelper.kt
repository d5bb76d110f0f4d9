package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

internal object PostRepositoryHelper {

    /**
     * Joins the api keys in sorted order, so the same set of types always gives the same key
     * string whatever order the caller listed them in. An empty list gives "".
     */
    fun convertPostTypesToString(dataTypes: List<AmityPost.DataType>): String {
        return dataTypes.map { it.apiKey }.sorted().joinToString(",")
    }

    /**
     * Quoted, comma separated api keys for an SQL IN clause, with quotes in a key doubled.
     */
    fun toSqlList(values: List<String>): String {
        return values.joinToString(", ") { "'${it.replace("'", "''")}'" }
    }

    /**
     * Shared post filters: deletion, data types, mixed structure and the parent/child rule.
     * Child posts are kept when data types are given; otherwise only top-level posts match.
     */
    fun postFilterStatement(
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
        matchingOnlyParentPost: Boolean = dataTypes.isEmpty()
    ): String {
        val isDeletedFilter = when (isDeleted) {
            false -> " and post.isDeleted = 0"
            true -> " and post.isDeleted = 1"
            else -> ""
        }
        val dataTypesFilter = if (dataTypes.isNotEmpty()) {
            " and post.postDataType IN (${toSqlList(dataTypes.map { it.apiKey })})"
        } else {
            ""
        }
        val structureTypeFilter = if (!includeMixedStructure) {
            " and (post.structureType != 'mixed' OR post.structureType IS NULL)"
        } else {
            ""
        }
        val parentPostFilter = if (matchingOnlyParentPost) " and post.parentPostId is null" else ""
        return isDeletedFilter + dataTypesFilter + structureTypeFilter + parentPostFilter
    }
}
