package com.elvivik.socialcloud.sdk.core.data.follow.paging

import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Statuses a follow list shows for a filter: ALL shows every relation that is not a block.
 */
internal fun AmityFollowStatusFilter.toStatuses(): List<String> {
    return when (this) {
        AmityFollowStatusFilter.ALL -> listOf(
            AmityFollowStatus.ACCEPTED.apiKey,
            AmityFollowStatus.PENDING.apiKey
        )
        else -> listOf(apiKey)
    }
}

private fun String.escapeSql() = replace("'", "''")

private fun List<String>.toSqlList() = joinToString(", ") { "'${it.escapeSql()}'" }

/**
 * Key of the users that userId follows. The paged id of each row is its targetUserId.
 */
class FollowingKeyCreator(
    private val userId: String,
    private val filter: AmityFollowStatusFilter
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "list" to "following",
            "userId" to userId,
            "filter" to filter.apiKey
        )

    override fun getFilterQuery(): String {
        return "user_follow.sourceUserId = '${userId.escapeSql()}'" +
            " and user_follow.status IN (${filter.toStatuses().toSqlList()})"
    }
}

/**
 * Key of the users who follow userId. The paged id of each row is its sourceUserId.
 */
class FollowerKeyCreator(
    private val userId: String,
    private val filter: AmityFollowStatusFilter
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "list" to "follower",
            "userId" to userId,
            "filter" to filter.apiKey
        )

    override fun getFilterQuery(): String {
        return "user_follow.targetUserId = '${userId.escapeSql()}'" +
            " and user_follow.status IN (${filter.toStatuses().toSqlList()})"
    }
}

/**
 * Key of the users that userId blocked. The paged id of each row is its targetUserId.
 */
class BlockedKeyCreator(
    private val userId: String
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "list" to "blocked",
            "userId" to userId
        )

    override fun getFilterQuery(): String {
        return "user_follow.sourceUserId = '${userId.escapeSql()}'" +
            " and user_follow.status = '${AmityFollowStatus.BLOCKED.apiKey}'"
    }
}
