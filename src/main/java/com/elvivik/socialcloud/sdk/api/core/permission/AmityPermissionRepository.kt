package com.elvivik.socialcloud.sdk.api.core.permission

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission
import com.syvavia.ekosdk.internal.usecase.permission.ChannelPermissionValidatorUseCase
import com.syvavia.ekosdk.internal.usecase.permission.CommunityPermissionValidatorUseCase
import com.syvavia.ekosdk.internal.usecase.permission.GlobalPermissionValidatorUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the logged-in user holds a permission, network-wide, in a channel or in a community.
 * Each check emits again whenever the user's permissions change. This class holds no state.
 */
class AmityPermissionRepository {

    fun checkGlobalPermission(permission: AmityPermission): Flowable<Boolean> {
        return GlobalPermissionValidatorUseCase().execute(permission)
    }

    /**
     * True when the permission is held in the channel or network-wide; emits nothing until the
     * user's membership of the channel is stored (fetch or join the channel first).
     */
    fun checkChannelPermission(permission: AmityPermission, channelId: String): Flowable<Boolean> {
        return ChannelPermissionValidatorUseCase().execute(permission, channelId)
    }

    fun checkCommunityPermission(permission: AmityPermission, communityId: String): Flowable<Boolean> {
        return CommunityPermissionValidatorUseCase().execute(permission, communityId)
    }
}
