/*
 * Converts a stored membership row into the public AmityChannelMember model.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import org.joda.time.DateTime

internal class ChannelMembershipModelMapper : ModelMapper<ChannelMembershipEntity, AmityChannelMember>() {

    override fun map(entity: ChannelMembershipEntity): AmityChannelMember {
        // A row without createdAt gets the current time, and updatedAt falls back to that same
        // value, so a row with neither timestamp shows two equal times.
        val createdAt = entity.createdAt ?: DateTime.now()
        return AmityChannelMember(
            userId = entity.userId,
            channelId = entity.channelId,
            isMuted = entity.isMuted,
            isBanned = entity.isBanned,
            roles = entity.roles,
            membershipType = AmityMembershipType.enumOf(entity.membership),
            permissions = entity.permissions,
            createdAt = createdAt,
            updatedAt = entity.updatedAt ?: createdAt
        )
    }
}
