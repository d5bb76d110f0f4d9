package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * Key of the global feed. feedVersion tells the chronological feed ("v4") from the custom
 * ranked one ("v5"), so their pages are stored apart.
 */
internal class GlobalFeedKeyCreator(
    private val feedVersion: String,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : QueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "feed" to "globalFeed",
            "feedVersion" to feedVersion,
            "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
            "includeMixedStructure" to includeMixedStructure
        )
}
