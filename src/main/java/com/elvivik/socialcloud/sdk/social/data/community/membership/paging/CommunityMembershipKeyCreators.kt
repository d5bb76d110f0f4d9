/*
 * Builds the cache keys and local SQL row filters for paging community members: one key creator
 * for the plain member list and one for member search. Both call membershipFilter, so the two
 * lists pick cached community_membership rows by the same community, membership-state and role
 * conditions. Their toMap results differ in the "query" or "search" marker and in the keyword.
 * Roles and membership keys are sorted before joining, so passing the same values in a different
 * order gives the same key.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Doubles each single quote so a value can sit inside a single-quoted SQL literal; for example
 * O'Neil becomes O''Neil.
 */
private fun String.escapeSql(): String = replace("'", "''")

/**
 * Community, membership states and roles as an SQL condition on community_membership.
 */
private fun membershipFilter(
    communityId: String,
    memberships: List<AmityCommunityMembership>,
    roles: AmityRoles
): String {
    // The community condition is always present, so the filter is never empty and each optional
    // part can start with " and".
    val communityFilter = "community_membership.communityId = '${communityId.escapeSql()}'"
    // An empty membership list adds no condition, so members in any state match rather than none.
    val membershipFilter = if (memberships.isNotEmpty()) {
        " and community_membership.communityMembership IN (" +
                memberships.joinToString(", ") { "'${it.apiKey.escapeSql()}'" } + ")"
    } else {
        ""
    }
    // Roles are checked through community_role rows of the same community. With roles
    // ["moderator"], a member matches only if a community_role row pairs their userId with that
    // roleName in this community. Empty roles add no condition.
    val rolesFilter = if (roles.isNotEmpty()) {
        " and community_membership.userId IN (SELECT userId FROM community_role" +
                " WHERE communityId = '${communityId.escapeSql()}'" +
                " AND roleName IN (${roles.joinToString(", ") { "'${it.escapeSql()}'" }}))"
    } else {
        ""
    }
    // Example: community c1, one membership whose apiKey is member, and no roles give
    // "community_membership.communityId = 'c1' and community_membership.communityMembership IN
    // ('member')".
    return communityFilter + membershipFilter + rolesFilter
}

/**
 * Key and live filter of the members of one community; CommunityMembershipMediator pages under
 * this key. Paged ids are user ids.
 */
internal class CommunityMembershipKeyCreator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityCommunityMembership>,
    private val isDeleted: Boolean?,
    private val sortBy: AmityCommunityMembershipSortOption
) : DynamicQueryStreamKeyCreator {

    /**
     * A null isDeleted is stored as "all", so the key still holds an entry and stays distinct from
     * true and false. sortBy and isDeleted only separate keys; the filter query does not use them.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "communityMembership" to "query",
            "communityId" to communityId,
            "roles" to roles.sorted().joinToString(","),
            "memberships" to memberships.map { it.apiKey }.sorted().joinToString(","),
            "isDeleted" to (isDeleted ?: "all"),
            "sortBy" to sortBy.apiKey
        )

    /**
     * The same filter as member search; isDeleted and sortBy do not narrow the cached rows.
     */
    override fun getFilterQuery(): String = membershipFilter(communityId, memberships, roles)
}

/**
 * Key and filter of a member search in one community; CommunityMemberSearchMediator pages under
 * this key. Paged ids are user ids.
 */
internal class CommunityMemberSearchKeyCreator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityCommunityMembership>,
    private val sortBy: AmityCommunityMembershipSortOption,
    private val keyword: String,
    private val isDeleted: Boolean?
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "communityMembership" to "search",
            "communityId" to communityId,
            "roles" to roles.sorted().joinToString(","),
            "memberships" to memberships.map { it.apiKey }.sorted().joinToString(","),
            "sortBy" to sortBy.apiKey,
            "keyword" to keyword,
            "isDeleted" to (isDeleted ?: "all")
        )

    /**
     * The keyword, isDeleted and sortBy change only the key, not which cached rows the filter
     * admits.
     */
    override fun getFilterQuery(): String = membershipFilter(communityId, memberships, roles)
}
