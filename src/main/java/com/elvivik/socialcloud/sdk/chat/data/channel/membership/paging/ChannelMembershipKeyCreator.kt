package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class ChannelMembershipKeyCreator(
    private val channelId: String,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val roles: AmityRoles,
    private val sortOption: AmityChannelMembershipSortOption,
    private val isDeleted: Boolean?
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "channelId" to channelId,
            "memberships" to memberships.map { it.apiKey }.sorted().joinToString(","),
            "isMuted" to (isMuted?.toString() ?: ""),
            "roles" to roles.sorted().joinToString(","),
            "sortBy" to sortOption.apiKey,
            "isDeleted" to (isDeleted?.toString() ?: "")
        )

    /**
     * A member filed for the query drops out once muting or banning moves it out of the filter.
     */
    override fun getFilterQuery(): String {
        return channelMembershipFilterQuery(memberships, isMuted)
    }
}

/**
 * Conditions a filed member must still meet: banned or not banned as the membership filter asks,
 * and muted or not as the mute filter asks. The condition holds no values, only its shape.
 */
internal fun channelMembershipFilterQuery(memberships: List<AmityMembershipType>, isMuted: Boolean?): String {
    val conditions = mutableListOf<String>()
    when (memberships.distinct()) {
        listOf(AmityMembershipType.BANNED) -> conditions.add("channel_membership.isBanned = 1")
        listOf(AmityMembershipType.MEMBER) -> conditions.add("channel_membership.isBanned = 0")
        else -> Unit
    }
    when (isMuted) {
        true -> conditions.add("channel_membership.isMuted = 1")
        false -> conditions.add("channel_membership.isMuted = 0")
        null -> Unit
    }
    return conditions.joinToString(" and ")
}
