/*
 * Describes one community feed query in two forms: as a map that identifies its stored results,
 * and as an SQL filter over cached posts. CommunityPostMediator passes the same instance to its
 * base class and to its reactor use case.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of one community feed query; CommunityPostMediator pages under this key.
 */
internal class CommunityPostKeyCreator(
    private val communityId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamKeyCreator {

    /**
     * isDeleted null and false give the same key. Data types are joined in sorted order, so
     * [VIDEO, IMAGE] and [IMAGE, VIDEO] give one key.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "targetId" to communityId,
            "targetType" to AmityPost.TargetType.COMMUNITY.apiKey,
            "sortBy" to sortBy,
            "isDeleted" to (isDeleted ?: false),
            "feedType" to feedType.apiKey,
            "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
            "includeMixedStructure" to includeMixedStructure
        )

    override fun getFilterQuery(): String {
        // Quotes in the id and the feed type key are doubled so the values stay inside their SQL
        // string literals.
        val escapedCommunityId = communityId.replace("'", "''")
        val escapedFeedType = feedType.apiKey.replace("'", "''")
        // The parent rule differs from postFilterStatement's default. Here [TEXT] alone keeps only
        // top-level posts, while [IMAGE] also admits child posts, and with no types only top-level
        // posts match.
        return "post.targetType = '${AmityPost.TargetType.COMMUNITY.apiKey}'" +
                " and post.targetId = '$escapedCommunityId'" +
                " and post.feedType = '$escapedFeedType'" +
                PostRepositoryHelper.postFilterStatement(isDeleted, dataTypes, includeMixedStructure,
                    dataTypes.isEmpty() || dataTypes.contains(AmityPost.DataType.TEXT))
    }
}
