/*
 * Sends channel member commands and member queries to the server through ChannelMembershipApi.
 * Each method first obtains the API from AmityHttpClient.get, a Single, and makes the member call
 * in flatMap, so the call is made only after that Single succeeds, and a failure to get the client
 * ends the stream with that error. Membership changes and queries return the server's
 * ChannelMembershipQueryDto for persisting, while the two mute calls drop the response and only
 * report completion.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.Duration

internal class ChannelMembershipRemoteDataStore {

    /**
     * The user ids travel wrapped in a ChannelUsersRequest body; ban and unban use the same
     * wrapper.
     */
    fun addChannelMembers(channelId: String, userIds: List<String>): Single<ChannelMembershipQueryDto> {
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.addChannelMembers(channelId, ChannelUsersRequest(userIds)) }
    }

    /**
     * Unlike add, the ids go to the API method as a bare list, not inside a request body object.
     */
    fun removeChannelMembers(channelId: String, userIds: List<String>): Single<ChannelMembershipQueryDto> {
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.removeChannelMembers(channelId, userIds) }
    }

    /**
     * The role and the ids share one ChannelUsersRoleRequest; unassignChannelRole passes them as
     * separate arguments instead.
     */
    fun assignChannelRole(channelId: String, role: String, userIds: List<String>): Single<ChannelMembershipQueryDto> {
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.assignChannelRole(channelId, ChannelUsersRoleRequest(role, userIds)) }
    }

    fun unassignChannelRole(channelId: String, role: String, userIds: List<String>): Single<ChannelMembershipQueryDto> {
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.unassignChannelRole(channelId, role, userIds) }
    }

    fun banChannelMembers(channelId: String, userIds: List<String>): Single<ChannelMembershipQueryDto> {
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.banChannelMembers(channelId, ChannelUsersRequest(userIds)) }
    }

    fun unbanChannelMembers(channelId: String, userIds: List<String>): Single<ChannelMembershipQueryDto> {
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.unbanChannelMembers(channelId, ChannelUsersRequest(userIds)) }
    }

    /**
     * The timeout is sent in milliseconds; the answer carries nothing to store.
     */
    fun muteChannelMembers(channelId: String, timeout: Duration, userIds: List<String>): Completable {
        // A five-minute timeout is sent as mutePeriod 300000.
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.muteChannelMembers(channelId, ChannelMuteRequest(timeout.millis, userIds)) }
            .ignoreElement()
    }

    /**
     * No user ids are given, so the request's userIds stays null.
     */
    fun muteChannel(channelId: String, timeout: Duration): Completable {
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap { it.muteChannel(channelId, ChannelMuteRequest(timeout.millis)) }
            .ignoreElement()
    }

    /**
     * Empty lists are sent as null, so they do not narrow the query.
     */
    fun queryChannelMembers(
        channelId: String,
        memberships: List<String>,
        isMuted: Boolean?,
        roles: AmityRoles,
        sortBy: String,
        isDeleted: Boolean?,
        options: QueryOptionsRequestParams
    ): Single<ChannelMembershipQueryDto> {
        // Example: with no membership or role filter, memberships and roles go out as null, while
        // isMuted and isDeleted pass through as given, null included.
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap {
                it.queryChannelMembers(
                    channelId = channelId,
                    memberships = memberships.takeUnless { list -> list.isEmpty() },
                    isMuted = isMuted,
                    roles = roles.takeUnless { list -> list.isEmpty() },
                    sortBy = sortBy,
                    isDeleted = isDeleted,
                    limit = options.limit,
                    token = options.token
                )
            }
    }

    fun searchChannelMembers(
        channelId: String,
        keyword: String,
        memberships: List<String>,
        isMuted: Boolean?,
        roles: AmityRoles,
        isDeleted: Boolean?,
        options: QueryOptionsRequestParams
    ): Single<ChannelMembershipQueryDto> {
        // Calls the same queryChannelMembers API method as the query above, with keyword in place
        // of sortBy and the same empty-to-null rule for memberships and roles.
        return AmityHttpClient.get(ChannelMembershipApi::class)
            .flatMap {
                it.queryChannelMembers(
                    channelId = channelId,
                    memberships = memberships.takeUnless { list -> list.isEmpty() },
                    isMuted = isMuted,
                    roles = roles.takeUnless { list -> list.isEmpty() },
                    keyword = keyword,
                    isDeleted = isDeleted,
                    limit = options.limit,
                    token = options.token
                )
            }
    }
}
