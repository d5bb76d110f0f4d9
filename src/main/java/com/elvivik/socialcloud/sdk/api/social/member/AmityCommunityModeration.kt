package com.elvivik.socialcloud.sdk.api.social.member

import com.elvivik.socialcloud.sdk.social.domain.community.moderation.AddRolesUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.moderation.BanUsersCommunityUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.moderation.RemoveRolesUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.moderation.UnBanUsersCommunityUseCase

import io.reactivex.rxjava3.core.Completable

/**
 * UseCase List :
 *  AmityCommunityMemberModeration
 *    -> AddRoles
 *    -> RemoveRoles
 *    -> BanMembers
 *    -> UnbanMembers
 */
class AmityCommunityModeration(private val communityId: String) {

      /**
       * Add roles to users in a community.
       *
       * Usage:
       * ```
       * amityCommunity.moderation().addRoles(listOf("community-moderator"), listOf("user_id"))
       *
       * @param roles role to be added to the members
       * @param userIds: userIds to add roles to
       * @return a Completable either completes or throws an error
       */
    fun addRoles(roles: List<String>, userIds: List<String>): Completable {
        // A new use case is built on every call, and the community id is the one given at
        // construction, so an instance only ever acts on that one community.
        return AddRolesUseCase().execute(communityId, roles, userIds)
    }

    /**
     * Remove roles from users in a community.
     *
     * Usage:
     * ```
     * amityCommunity.moderation().removeRoles(listOf("community-moderator"), listOf("user_id"))
     *
     * @param roles: roles to be removed from those members
     * @param userIds: userIds to remove roles
     * @return a Completable either completes or throws an error
     */
    fun removeRoles(roles: List<String>, userIds: List<String>): Completable {
        // Argument order matches addRoles: roles first, then user ids, both passed on unchanged.
        return RemoveRolesUseCase().execute(communityId, roles, userIds)
    }

    /**
     * BanMembers from the current Community.
     *
     * Usage:
     * ```
     * amityCommunity.moderation.banMembers(listOf("user_id1", "user_id2"))
     *
     * This will ban the user from accessing the community
     *
     * @param userIds: userIds of users to be banned from the community
     * @return a Completable either completes or throws an error
     */
    fun banMembers(userIds: List<String>): Completable {
        // Banning goes through its own use case, separate from removeMembers in participation, and
        // this class adds no checks on the list.
        return BanUsersCommunityUseCase().execute(communityId, userIds)
    }

    /**
     * Unbans users from the current Community.
     *
     * Usage:
     * ```
     * amityCommunity.moderation.unbanMembers(listOf("user_id1", "user_id2"))
     *
     * @param userIds: userIds of banned users to unban.
     * @return a Completable either completes or throws an error
     */
    fun unbanMembers(userIds: List<String>): Completable {
        // Mirrors banMembers with the same community id and an unchanged user list.
        return UnBanUsersCommunityUseCase().execute(communityId, userIds)
    }
}
