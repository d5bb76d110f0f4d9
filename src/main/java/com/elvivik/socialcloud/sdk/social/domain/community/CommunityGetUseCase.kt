/*
 * Looks up one community by id. When it is found, the community composer fills in its derived
 * fields; a missing community yields null.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

class CommunityGetUseCase {
    fun execute(communityId: String): AmityCommunity? {
        return CommunityRepository().getCommunityById(communityId)?.let { community ->
            CommunityComposerUseCase().execute(community) ?: community
        }
    }
}
