package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key of one semantic post search. Results come in server relevance order: the list holds only
 * the ids the server returned, as long as they still match the search's filters.
 */
internal class SemanticSearchPostKeyCreator(
    private val query: String,
    private val targetType: String?,
    private val targetId: String?,
    private val dataTypes: List<AmityPost.DataType>,
    private val matchingOnlyParentPosts: Boolean,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "query" to query,
            "search" to "semantic",
            "targetType" to (targetType ?: ""),
            "targetId" to (targetId ?: ""),
            "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
            "matchingOnlyParentPosts" to matchingOnlyParentPosts,
            "includeMixedStructure" to includeMixedStructure
        )

    override fun getFilterQuery(): String =
        "post.isDeleted = 0" + PostRepositoryHelper.postFilterStatement(null, dataTypes, includeMixedStructure, matchingOnlyParentPosts)
}
