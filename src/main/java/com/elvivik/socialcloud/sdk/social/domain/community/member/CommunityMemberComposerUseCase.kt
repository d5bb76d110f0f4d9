package com.elvivik.socialcloud.sdk.social.domain.community.member

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember

/**
 * Attaches the user to a community member in place and returns the same instance.
 */
class CommunityMemberComposerUseCase : ComposerUseCase() {
    fun execute(member: AmityCommunityMember): AmityCommunityMember {
        member.user = UserGetUseCase().execute(member.userId)
        return member
    }
}
