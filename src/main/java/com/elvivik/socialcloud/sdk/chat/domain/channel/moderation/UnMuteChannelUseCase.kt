package com.elvivik.socialcloud.sdk.chat.domain.channel.moderation

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class UnMuteChannelUseCase {

    fun execute(channelId: String): Completable {
        return ChannelMembershipRepository().unmuteChannel(channelId)
    }
}
