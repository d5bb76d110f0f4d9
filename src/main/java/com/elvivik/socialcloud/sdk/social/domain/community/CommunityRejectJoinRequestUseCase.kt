/*
 * Rejects a user's request to join a community and returns the repository's Completable for that
 * call.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions

import io.reactivex.rxjava3.core.Completable

class CommunityRejectJoinRequestUseCase() {
    fun execute(
        targetId: String,
        userId: String
    ): Completable {
        // Only targetId is checked, under the label communityId. userId is forwarded as given.
        EkoPreconditions.checkValidParameter(targetId, "communityId")
        return CommunityRepository().rejectJoinRequest(targetId, userId)
    }
}
