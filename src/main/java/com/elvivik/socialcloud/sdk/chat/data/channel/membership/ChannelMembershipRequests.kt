package com.elvivik.socialcloud.sdk.chat.data.channel.membership

/**
 * Body of the member calls that name users only.
 */
internal data class ChannelUsersRequest(
    val userIds: List<String>
)

/**
 * Body of a role assignment.
 */
internal data class ChannelUsersRoleRequest(
    val role: String,
    val userIds: List<String>
)

/**
 * Body of a mute; mutePeriod is in milliseconds and 0 lifts the mute. Without user ids the whole
 * channel is muted for the current user.
 */
internal data class ChannelMuteRequest(
    val mutePeriod: Long,
    val userIds: List<String>? = null
)
