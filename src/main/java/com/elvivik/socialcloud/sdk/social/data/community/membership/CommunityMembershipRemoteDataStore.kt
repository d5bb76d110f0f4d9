/*
 * Sends membership calls to the server and hands back the raw list envelope without touching the
 * cache. Each method gets the API through AmityHttpClient.get, which is itself a Single, and
 * flatMaps into one request. If obtaining the client fails, the call fails before anything is
 * sent. Callers persist the answer themselves.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import io.reactivex.rxjava3.core.Single

/**
 * Thin wrapper over CommunityMembershipApi; nothing is sent until the Single is subscribed.
 */
internal class CommunityMembershipRemoteDataStore {

    fun addUsers(communityId: String, userIds: List<String>): Single<CommunityListDto> {
        // The user ids are wrapped in a body object for the POST.
        return AmityHttpClient.get(CommunityMembershipApi::class)
            .flatMap { it.addUsers(communityId, CommunityUsersRequest(userIds)) }
    }

    fun removeUsers(communityId: String, userIds: List<String>): Single<CommunityListDto> {
        // No body here: the ids are handed on as a list for the query string.
        return AmityHttpClient.get(CommunityMembershipApi::class)
            .flatMap { it.removeUsers(communityId, userIds) }
    }

    /**
     * Empty filters are sent as absent, so they do not narrow the list.
     */
    fun queryUsers(
        communityId: String,
        memberships: List<String>?,
        roles: List<String>?,
        keyword: String?,
        sortBy: String?,
        isDeleted: Boolean?,
        limit: Int? = null,
        token: String? = null
    ): Single<CommunityListDto> {
        // Example: memberships [] and keyword "" both become null, so neither is sent. sortBy and
        // isDeleted pass through as given, null included.
        return AmityHttpClient.get(CommunityMembershipApi::class).flatMap {
            it.queryUsers(
                communityId = communityId,
                memberships = memberships?.takeIf { list -> list.isNotEmpty() },
                roles = roles?.takeIf { list -> list.isNotEmpty() },
                search = keyword?.takeIf { text -> text.isNotEmpty() },
                sortBy = sortBy,
                isDeleted = isDeleted,
                limit = limit,
                token = token
            )
        }
    }

    fun addRoles(communityId: String, roles: List<String>, userIds: List<String>): Single<CommunityListDto> {
        // Roles and user ids share one body, unlike removeRoles, which hands both lists to the
        // query string.
        return AmityHttpClient.get(CommunityMembershipApi::class)
            .flatMap { it.addRoles(communityId, CommunityRolesRequest(roles, userIds)) }
    }

    fun removeRoles(communityId: String, roles: List<String>, userIds: List<String>): Single<CommunityListDto> {
        return AmityHttpClient.get(CommunityMembershipApi::class)
            .flatMap { it.removeRoles(communityId, roles, userIds) }
    }

    fun banUsers(communityId: String, userIds: List<String>): Single<CommunityListDto> {
        // Ban and unban send the same body shape through separate routes.
        return AmityHttpClient.get(CommunityMembershipApi::class)
            .flatMap { it.banUsers(communityId, CommunityUsersRequest(userIds)) }
    }

    fun unbanUsers(communityId: String, userIds: List<String>): Single<CommunityListDto> {
        return AmityHttpClient.get(CommunityMembershipApi::class)
            .flatMap { it.unbanUsers(communityId, CommunityUsersRequest(userIds)) }
    }
}
