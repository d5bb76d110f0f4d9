package com.elvivik.socialcloud.sdk.api.chat.member

import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.AddChannelRolesUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.BanChannelMembersUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.MuteChannelMembersUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.RemoveChannelRolesUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.UnbanChannelMembersUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.UnmuteChannelMembersUseCase
import io.reactivex.rxjava3.core.Completable
import org.joda.time.Duration

/**
 * UseCase List :
 *  AmityChannelModeration
 *    -> AddRoles
 *    -> RemoveRoles
 *    -> BanMembers
 *    -> UnbanMembers
 *    -> MuteMembers
 *    -> UnmuteMembers
 */
class AmityChannelModeration(private val channelId: String) {

    /**
     * Add roles to users in the current channel.
     *
     * @param roles roles to be added to the members
     * @param userIds userIds to add roles to
     * @return a Completable either completes or throws an error
     */
    fun addRoles(roles: List<String>, userIds: List<String>): Completable {
        return AddChannelRolesUseCase().execute(channelId, roles, userIds)
    }

    /**
     * Remove roles from users in the current channel.
     */
    fun removeRoles(roles: List<String>, userIds: List<String>): Completable {
        return RemoveChannelRolesUseCase().execute(channelId, roles, userIds)
    }

    /**
     * Ban users from the current channel.
     */
    fun banMembers(userIds: List<String>): Completable {
        return BanChannelMembersUseCase().execute(channelId, userIds)
    }

    /**
     * Unban users of the current channel.
     */
    fun unbanMembers(userIds: List<String>): Completable {
        return UnbanChannelMembersUseCase().execute(channelId, userIds)
    }

    /**
     * Mute users in the current channel for the given timeout.
     */
    fun muteMembers(userIds: List<String>, timeout: Duration): Completable {
        return MuteChannelMembersUseCase().execute(channelId, timeout, userIds)
    }

    /**
     * Unmute users in the current channel.
     */
    fun unmuteMembers(userIds: List<String>): Completable {
        return UnmuteChannelMembersUseCase().execute(channelId, userIds)
    }
}
