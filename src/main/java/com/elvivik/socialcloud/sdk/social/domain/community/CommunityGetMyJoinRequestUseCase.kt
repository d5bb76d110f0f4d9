/*
 * Fetches the caller's join request for a community as a Single. The id goes straight to the
 * repository, with no parameter check and no composer step.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

import io.reactivex.rxjava3.core.Single

class CommunityGetMyJoinRequestUseCase() {
    fun execute(
        communityId: String
    ): Single<AmityJoinRequest> {
        return CommunityRepository().getMyJoinRequest(communityId)
    }
}
