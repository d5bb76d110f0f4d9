package com.elvivik.socialcloud.sdk.chat.domain.channel.moderation

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class RemoveChannelRolesUseCase {

    /**
     * Each role is removed in its own request, one after another.
     */
    fun execute(channelId: String, roles: List<String>, userIds: List<String>): Completable {
        return Completable.concat(
            roles.map { role -> ChannelMembershipRepository().unassignChannelRole(channelId, role, userIds) }
        )
    }
}
