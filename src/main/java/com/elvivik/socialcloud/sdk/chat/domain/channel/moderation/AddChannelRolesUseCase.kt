package com.elvivik.socialcloud.sdk.chat.domain.channel.moderation

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class AddChannelRolesUseCase {

    /**
     * The server assigns one role per request, so each role is sent in turn; the first failure
     * stops the rest.
     */
    fun execute(channelId: String, roles: List<String>, userIds: List<String>): Completable {
        return Completable.concat(
            roles.map { role -> ChannelMembershipRepository().assignChannelRole(channelId, role, userIds) }
        )
    }
}
