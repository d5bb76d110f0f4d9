package com.elvivik.socialcloud.sdk.chat.domain.channel.moderation

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class UnbanChannelMembersUseCase {

    fun execute(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRepository().unbanChannelUsers(channelId, userIds)
    }
}
