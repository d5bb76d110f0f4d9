package com.elvivik.socialcloud.sdk.chat.domain.channel.participation

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class RemoveChannelMembersUseCase {

    fun execute(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRepository().removeChannelMembers(channelId, userIds)
    }
}
