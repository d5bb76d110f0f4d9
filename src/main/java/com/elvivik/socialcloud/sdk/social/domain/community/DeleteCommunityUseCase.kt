/*
 * Deletes a community by id after checking the id.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

class DeleteCommunityUseCase {
    fun execute(communityId: String): Completable {
        // The check runs when execute is called, before any subscription.
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        return CommunityRepository().deleteCommunity(communityId)
    }
}
