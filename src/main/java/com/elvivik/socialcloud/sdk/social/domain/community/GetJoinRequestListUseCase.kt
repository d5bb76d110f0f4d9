package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Flowable

/**
 * The current user's join requests to the given communities, each with its requestor attached.
 */
class GetJoinRequestListUseCase {
    fun execute(communityIds: List<String>): Flowable<List<AmityJoinRequest>> {
        return CommunityRepository().getJoinRequestList(communityIds)
            .map { joinRequests ->
                joinRequests.map { CommunityGetJoinRequestComposerUseCase().execute(it) }
            }
    }
}
