/*
 * Answers, as a live stream, whether the current user holds a given permission in a channel. It
 * combines the user's channel-scoped permission list with their global list, and the result is
 * true if either list contains the permission.
 */
package com.syvavia.ekosdk.internal.usecase.permission

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.permission.PermissionRepository
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

internal class ChannelPermissionValidatorUseCase {

    fun execute(permission: AmityPermission, channelId: String): Flowable<Boolean> {
        val membershipPermission = PermissionRepository().getChannelPermission(channelId,
            AmityCoreClient.getUserId())
        val globalPermission =
            PermissionRepository().getGlobalPermission(AmityCoreClient.getUserId())

        // combineLatest emits nothing until both lists have emitted once. After that it
        // re-evaluates whenever either list emits again.
        return Flowable.combineLatest(membershipPermission, globalPermission,
            BiFunction<List<AmityPermission>, List<AmityPermission>, Boolean> { t1, t2 ->
                t1.contains(permission) || t2.contains(permission)
            })
    }
}
