/*
 * Turns membership DTOs from the server into ChannelMembershipEntity rows, one row per DTO,
 * filling a default for each field the server may leave null.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import org.joda.time.DateTime

internal class ChannelMembershipEntityMapper : EntityMapper<EkoChannelMembershipDto, ChannelMembershipEntity>() {

    /**
     * Keeps the input order and size; an empty list gives an empty list.
     */
    override fun map(list: List<EkoChannelMembershipDto>): List<ChannelMembershipEntity> {
        return list.map { map(it) }
    }

    /**
     * The row id joins channel and user, the table's composite key.
     */
    fun map(dto: EkoChannelMembershipDto): ChannelMembershipEntity {
        val entity = ChannelMembershipEntity()
        // For channel "c1" and user "u7" the id is "c1/u7".
        entity.setId("${dto.channelId}/${dto.userId}")
        entity.channelId = dto.channelId
        entity.userId = dto.userId
        // A missing membership is stored as the NONE type's api key, so the column never holds
        // null.
        entity.membership = dto.membership ?: AmityMembershipType.NONE.apiKey
        entity.readToSegment = dto.readToSegment
        entity.lastMentionedSegment = dto.lastMentionedSegment
        entity.isMuted = dto.isMuted
        entity.isBanned = dto.isBanned
        entity.roles = dto.roles ?: AmityRoles()
        entity.permissions = dto.permissions ?: AmityPermissions()
        // When neither timestamp came, both get the same instant: createdAt takes now, and
        // updatedAt, set after it, copies that value.
        entity.createdAt = dto.createdAt ?: DateTime.now()
        entity.updatedAt = dto.updatedAt ?: entity.createdAt
        return entity
    }
}
