/*
 * Builds the storage key for one post search from all of its filters.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * Key of one post search; every filter that changes the result set is part of it.
 */
internal class SearchPostKeyCreator(
    private val query: String?,
    private val parentPostId: String?,
    private val hashtags: List<String>?,
    private val creatorId: String?,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : QueryStreamKeyCreator {

    /**
     * Null strings and a null hashtag list become empty strings. Hashtags are sorted before they
     * are joined, so [b, a] and [a, b] both give a,b and share one key. The data types are turned
     * into text by PostRepositoryHelper.convertPostTypesToString.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "search" to "post",
            "query" to (query ?: ""),
            "parentPostId" to (parentPostId ?: ""),
            "hashtags" to (hashtags ?: emptyList()).sorted().joinToString(","),
            "creatorId" to (creatorId ?: ""),
            "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
            "includeMixedStructure" to includeMixedStructure
        )
}
