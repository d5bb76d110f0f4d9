package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of one user feed query; UserFeedMediator pages under this key.
 */
internal class UserFeedKeyCreator(
    private val userId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val dataTypes: List<AmityPost.DataType>,
    private val matchingOnlyParentPosts: Boolean,
    private val feedSources: List<String>,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "userId" to userId,
            "feed" to "userFeed",
            "sortBy" to sortBy,
            "isDeleted" to (isDeleted ?: false),
            "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
            "matchingOnlyParentPosts" to matchingOnlyParentPosts,
            "feedSources" to feedSources.sorted().joinToString(","),
            "includeMixedStructure" to includeMixedStructure
        )

    /**
     * New posts of this user count as live additions: posts on the user's own wall and, when the
     * community source is asked for, the user's posts in communities.
     */
    override fun getFilterQuery(): String {
        val escapedUserId = userId.replace("'", "''")
        val targetTypes = feedSources.ifEmpty { listOf(AmityPost.TargetType.USER.apiKey) }
        val targetFilter = if (targetTypes.contains(AmityPost.TargetType.COMMUNITY.apiKey)) {
            "((post.targetType = '${AmityPost.TargetType.USER.apiKey}' and post.targetId = '$escapedUserId')" +
                    " or (post.targetType = '${AmityPost.TargetType.COMMUNITY.apiKey}' and post.postedUserId = '$escapedUserId'))"
        } else {
            "post.targetType = '${AmityPost.TargetType.USER.apiKey}' and post.targetId = '$escapedUserId'"
        }
        return targetFilter + PostRepositoryHelper.postFilterStatement(
            isDeleted,
            dataTypes,
            includeMixedStructure,
            matchingOnlyParentPosts
        )
    }
}
