/*
 * Answers, as a live stream, whether the current user holds a permission in a community by
 * combining the community-scoped and global permission lists. If no local membership record
 * exists, it first starts a fire-and-forget fetch of the community on the io scheduler, and the
 * returned stream does not wait for that fetch.
 */
package com.syvavia.ekosdk.internal.usecase.permission

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.permission.PermissionRepository
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CommunityPermissionValidatorUseCase {

    fun execute(permission: AmityPermission, communityId: String): Flowable<Boolean> {
        val membershipPermission = PermissionRepository().getCommunityPermission(communityId,
            AmityCoreClient.getUserId())
        val globalPermission =
            PermissionRepository().getGlobalPermission(AmityCoreClient.getUserId())

        // No local membership yet: fetch the community in the background, ignoring errors
        if (CommunityMembershipRepository().getMembership(communityId, AmityCoreClient.getUserId()) == null) {
            // The subscription is neither kept nor disposed, so the fetch keeps running even after
            // the caller unsubscribes from the result.
            CommunityRepository().fetchAndSave(communityId)
                .subscribeOn(Schedulers.io())
                .doOnError { }
                .subscribe({ }, { })
        }

        // The result is true when either list contains the permission. No value is emitted until
        // both lists have emitted.
        return Flowable.combineLatest(membershipPermission, globalPermission,
            BiFunction<List<AmityPermission>, List<AmityPermission>, Boolean> { t1, t2 ->
                t1.contains(permission) || t2.contains(permission)
            })
    }
}
