/*
 * Converts server membership records into cache entities and fills defaults, so the cache never
 * holds a null role or permission set.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityMembershipDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

/**
 * Turns server memberships into cache rows, one for one and in order.
 */
internal class CommunityMembershipEntityMapper : EntityMapper<EkoCommunityMembershipDto, CommunityMembershipEntity>() {

    override fun map(list: List<EkoCommunityMembershipDto>): List<CommunityMembershipEntity> {
        return list.map { map(it) }
    }

    private fun map(dto: EkoCommunityMembershipDto): CommunityMembershipEntity {
        return CommunityMembershipEntity().apply {
            // The row id joins both ids with a slash: community c1 and user u9 give c1/u9, so one
            // user gets a separate row in each community.
            setId("${dto.communityId}/${dto.userId}")
            userId = dto.userId ?: ""
            communityId = dto.communityId ?: ""
            channelId = dto.channelId
            metadata = dto.metadata
            communityMembership = dto.communityMembership
            isBanned = dto.isBanned
            // Missing roles or permissions become empty sets. Ids, channel, metadata, ban flag and
            // timestamps are copied as they come, nulls included.
            roles = AmityRoles(dto.roles ?: emptyList())
            permissions = AmityPermissions(dto.permissions ?: emptyList())
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
