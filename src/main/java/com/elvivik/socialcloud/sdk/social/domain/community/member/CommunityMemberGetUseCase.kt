package com.elvivik.socialcloud.sdk.social.domain.community.member

import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository

/**
 * The cached membership of a user in a community with the user attached, or null.
 */
class CommunityMemberGetUseCase {
    fun execute(communityId: String, userId: String): AmityCommunityMember? {
        return CommunityMembershipRepository().getMembership(communityId, userId)
            ?.let { CommunityMemberComposerUseCase().execute(it) }
    }
}
