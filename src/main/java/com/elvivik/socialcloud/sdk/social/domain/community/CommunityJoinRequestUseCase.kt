/*
 * Sends a join request for the given community and emits the repository's join result as a Single.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinResult
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions

import io.reactivex.rxjava3.core.Single

class CommunityJoinRequestUseCase {
    fun execute(communityId: String): Single<AmityJoinResult> {
        // The id is checked before any repository is created.
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        return CommunityRepository().joinRequest(communityId)
    }
}
