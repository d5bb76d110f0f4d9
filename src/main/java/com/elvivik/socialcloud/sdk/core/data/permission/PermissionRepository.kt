package com.elvivik.socialcloud.sdk.core.data.permission

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Flowable

/**
 * The permissions a user holds, read from the stored user and memberships and followed as they
 * change. Permission names the SDK does not know are left out.
 */
internal class PermissionRepository {

    /**
     * Network-wide permissions of the user; an empty list while the user is not stored.
     */
    fun getGlobalPermission(userId: String): Flowable<List<AmityPermission>> {
        return UserDatabase.get().userDao()
            .observeUser(userId)
            .map { users -> toPermissions(users.firstOrNull()?.permissions) }
    }

    /**
     * Permissions of the user's membership in the channel; emits nothing while no membership is
     * stored.
     */
    fun getChannelPermission(channelId: String, userId: String): Flowable<List<AmityPermission>> {
        return UserDatabase.get().channelMembershipDao()
            .getByChannelIdAndUserId(channelId, userId)
            .map { membership -> toPermissions(membership.permissions) }
    }

    /**
     * Permissions of the user's membership in the community; emits nothing while no membership
     * is stored.
     */
    fun getCommunityPermission(communityId: String, userId: String): Flowable<List<AmityPermission>> {
        return UserDatabase.get().communityMembershipDao()
            .getById(communityId, userId)
            .map { membership -> toPermissions(membership.permissions) }
    }

    private fun toPermissions(names: List<String>?): List<AmityPermission> {
        return names.orEmpty().mapNotNull { AmityPermission.enumOf(it) }
    }
}
