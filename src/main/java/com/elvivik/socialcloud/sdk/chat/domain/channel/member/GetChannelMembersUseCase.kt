package com.elvivik.socialcloud.sdk.chat.domain.channel.member

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import io.reactivex.rxjava3.core.Flowable

internal class GetChannelMembersUseCase {

    /**
     * Every stored member of the channel, re-emitted on each change and composed with its user.
     */
    fun execute(channelId: String): Flowable<List<AmityChannelMember>> {
        return ChannelMembershipRepository()
            .observeChannelMembers(channelId)
            .map { members -> members.map { ChannelMemberComposerUseCase().execute(it) } }
    }
}
