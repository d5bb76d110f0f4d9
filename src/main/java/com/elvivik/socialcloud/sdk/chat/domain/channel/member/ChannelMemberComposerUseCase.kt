package com.elvivik.socialcloud.sdk.chat.domain.channel.member

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember

/**
 * Attaches the member's user, changing the given member in place.
 */
internal class ChannelMemberComposerUseCase : ComposerUseCase() {

    fun execute(member: AmityChannelMember): AmityChannelMember {
        member.user = UserGetUseCase().execute(member.getUserId())
        return member
    }
}
