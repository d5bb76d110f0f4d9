package com.elvivik.socialcloud.sdk.chat.domain.channel.member

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import io.reactivex.rxjava3.core.Flowable

internal class GetChannelMemberUseCase {

    /**
     * Reads the local store only; each emission is composed with its user.
     */
    fun execute(channelId: String, userId: String): Flowable<AmityChannelMember> {
        return ChannelMembershipRepository()
            .observeChannelMember(channelId, userId)
            .map { ChannelMemberComposerUseCase().execute(it) }
    }
}
