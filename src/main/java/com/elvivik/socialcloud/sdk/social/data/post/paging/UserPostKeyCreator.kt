/*
 * Describes one user's post feed both as a key map and as a SQL where-clause over the local post
 * table, built from the same constructor values. toMap gives the parameters that identify the
 * query. getFilterQuery joins independent fragments, each after the first starting with " and ",
 * so any fragment can drop out without breaking the clause.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class UserPostKeyCreator(
    private val userId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamKeyCreator {

    /**
     * Null isDeleted is stored as false here, and sortBy is part of the key although the filter
     * clause never uses it.
     */
    override fun toMap(): Map<String, Any> =
        mapOf<String, Any>(
            "targetId" to userId,
            "targetType" to AmityPost.TargetType.USER.apiKey,
            "sortBy" to sortBy,
            "isDeleted" to (isDeleted ?: false),
            "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
            "includeMixedStructure" to includeMixedStructure
        )

    override fun getFilterQuery(): String {
        return getConditionStatement(
            userId,
            isDeleted,
            dataTypes,
            includeMixedStructure
        )
    }

    /**
     * Query
     */
    private fun getConditionStatement(
        userId: String,
        includeDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): String {
        // Quotes in the id are doubled so it stays inside the SQL string literal
        val escapedUserId = userId.replace("'", "''")
        val userFilterStatement =
            "post.targetType = '${AmityPost.TargetType.USER.apiKey}' and post.targetId = '$escapedUserId'"
        // False keeps only live posts, true only deleted ones, and null adds no condition so both
        // kinds match.
        val isDeletedFilterStatement = when {
            includeDeleted == false -> " and post.isDeleted = 0"
            includeDeleted == true -> " and post.isDeleted = 1"
            else -> ""
        }
        val postTypesFilterStatement =
            if (dataTypes.isNotEmpty()) {
                " and post.postDataType IN (${getPostTypesAsArrayString(
                    dataTypes
                )})"
            } else {
                ""
            }

        val structureTypeFilterStatement =
            if (!includeMixedStructure) " and (post.structureType != 'mixed' OR post.structureType IS NULL)" else ""

        // With no data types only top-level posts match; once types are given, child posts of
        // those types may match too.
        val parentPostFilter = if (dataTypes.isNotEmpty()) " and post.targetId is not null"
        else " and post.parentPostId is null"

        // Example: id o'neil, isDeleted false, no types, mixed allowed gives the user clause with
        // targetId 'o''neil' followed by " and post.isDeleted = 0 and post.parentPostId is null".
        return userFilterStatement + isDeletedFilterStatement + postTypesFilterStatement + structureTypeFilterStatement + parentPostFilter
    }

    /**
     * Each apiKey is quoted and separated by ", " with no leading comma; an empty list gives an
     * empty string, so callers skip the IN clause then.
     */
    fun getPostTypesAsArrayString(dataTypes: List<AmityPost.DataType>): String {
        val typesString = StringBuilder()
        dataTypes.forEachIndexed { index, dataType ->
            if (index == 0) {
                typesString.append("'${dataType.apiKey}'")
            } else {
                typesString.append(", '${dataType.apiKey}'")
            }
        }
        return typesString.toString()
    }
}
