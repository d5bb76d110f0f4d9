package com.elvivik.socialcloud.sdk.social.domain.community.joinrequest

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

/**
 * The current user's cached join request to the community, or null; nothing is fetched.
 */
class JoinRequestGetUseCase {
    fun execute(communityId: String): AmityJoinRequest? {
        val userId = AmityCoreClient.getUserId()
        return CommunityRepository().getJoinRequestByTargetId(communityId)
            ?.filter { it.userId == userId }
            ?.maxByOrNull { it.updatedAt()?.millis ?: 0L }
    }
}
