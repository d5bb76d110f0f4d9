/*
 * Builds the key under which the pages of one channel member search are filed and found.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

class ChannelMemberSearchKeyCreator(
    private val channelId: String,
    private val keyword: String,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val roles: AmityRoles,
    private val isDeleted: Boolean?
) : DynamicQueryStreamKeyCreator {

    /**
     * Lists are sorted before joining and null flags become empty strings, so filters that list
     * the same values in any order give equal maps.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "channelId" to channelId,
            "keyword" to keyword,
            "memberships" to memberships.map { it.apiKey }.sorted().joinToString(","),
            "isMuted" to (isMuted?.toString() ?: ""),
            "roles" to roles.sorted().joinToString(","),
            "isDeleted" to (isDeleted?.toString() ?: "")
        )

    /**
     * Example: memberships [BANNED] with isMuted true give "channel_membership.isBanned = 1 and
     * channel_membership.isMuted = 1"; mixed memberships with null isMuted give an empty string.
     */
    override fun getFilterQuery(): String {
        return channelMembershipFilterQuery(memberships, isMuted)
    }
}
