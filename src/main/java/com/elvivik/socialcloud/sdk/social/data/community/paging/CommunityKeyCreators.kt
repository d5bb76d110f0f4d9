package com.elvivik.socialcloud.sdk.social.data.community.paging

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

private fun String.escapeSql(): String = replace("'", "''")

/**
 * Key and live filter of one community list query; CommunityQueryMediator pages under this key.
 * New communities join the list when they match the category, membership and deletion filters.
 */
internal class CommunityQueryKeyCreator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "community" to "query",
            "keyword" to keyword,
            "categoryId" to categoryId,
            "filter" to filter.apiKey,
            "sortBy" to sortBy.apiKey,
            "isDeleted" to (isDeleted ?: "all"),
            "includeDiscoverablePrivateCommunity" to includeDiscoverablePrivateCommunity
        )

    override fun getFilterQuery(): String {
        val conditions = mutableListOf<String>()
        if (keyword.isNotEmpty()) {
            conditions.add("community.displayName LIKE '%${keyword.escapeSql()}%'")
        }
        if (categoryId.isNotEmpty()) {
            conditions.add("community.communityId IN (SELECT communityId FROM category WHERE categoryId = '${categoryId.escapeSql()}')")
        }
        when (filter) {
            AmityCommunityFilter.MEMBER -> conditions.add("community.isJoined = 1")
            AmityCommunityFilter.NOT_MEMBER -> conditions.add("community.isJoined = 0")
            AmityCommunityFilter.ALL -> Unit
        }
        when (isDeleted) {
            false -> conditions.add("community.isDeleted = 0")
            true -> conditions.add("community.isDeleted = 1")
            null -> Unit
        }
        return conditions.ifEmpty { listOf("1") }.joinToString(" and ")
    }
}

/**
 * Key and filter of one community keyword search; CommunitySearchMediator pages under this key.
 * The filter matches the query list's, keyword included.
 */
internal class CommunitySearchKeyCreator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "community" to "search",
            "keyword" to keyword,
            "categoryId" to categoryId,
            "filter" to filter.apiKey,
            "sortBy" to sortBy.apiKey,
            "isDeleted" to (isDeleted ?: "all"),
            "includeDiscoverablePrivateCommunity" to includeDiscoverablePrivateCommunity
        )

    override fun getFilterQuery(): String {
        return CommunityQueryKeyCreator(
            keyword,
            categoryId,
            filter,
            sortBy,
            isDeleted,
            includeDiscoverablePrivateCommunity
        ).getFilterQuery()
    }
}

/**
 * Key of one semantic community search. Results come in server relevance order and take no live
 * rows, so every filed row is listed. Whether discoverable private communities were asked for is not part of the
 * key: the local paging source is built without knowing it, and both sides must give one key.
 */
internal class CommunitySemanticSearchKeyCreator(
    private val query: String,
    private val filter: AmityCommunityMembershipStatusFilter?,
    private val tags: AmityTags?,
    private val categoryIds: List<String>?,
    private val includeDiscoverablePrivateCommunity: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "community" to "semanticSearch",
            "query" to query,
            "filter" to (filter?.apiKey ?: ""),
            "tags" to (tags ?: emptyList<String>()).sorted().joinToString(","),
            "categoryIds" to (categoryIds ?: emptyList()).sorted().joinToString(",")
        )

    override fun getFilterQuery(): String = "1"
}

/**
 * Key and filter of the join requests of one community with one status.
 */
internal class CommunityJoinRequestKeyCreator(
    private val communityId: String,
    private val status: String,
    private val sortBy: AmityCommunitySortOption?,
    private val targetType: String,
    private val type: String
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "joinRequest" to "query",
            "communityId" to communityId,
            "status" to status,
            "sortBy" to (sortBy?.apiKey ?: ""),
            "targetType" to targetType,
            "type" to type
        )

    override fun getFilterQuery(): String {
        return "joinRequest.targetId = '${communityId.escapeSql()}'" +
                " and joinRequest.targetType = '${targetType.escapeSql()}'" +
                " and joinRequest.type = '${type.escapeSql()}'" +
                " and joinRequest.status = '${status.escapeSql()}'"
    }
}
