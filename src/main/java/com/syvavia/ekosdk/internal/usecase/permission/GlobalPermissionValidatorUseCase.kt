/*
 * Reports, as a stream, whether the current user's global permission list contains the given
 * permission. Each emitted list is mapped to true or false, and an empty list maps to false.
 */
package com.syvavia.ekosdk.internal.usecase.permission

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.permission.PermissionRepository
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission

import io.reactivex.rxjava3.core.Flowable

internal class GlobalPermissionValidatorUseCase {

    fun execute(permission: AmityPermission): Flowable<Boolean> {
        return PermissionRepository().getGlobalPermission(AmityCoreClient.getUserId())
            .map {
                it.contains(permission)
            }
    }
}
