/*
 * Builds the public member from a cached membership row and replaces nulls with neutral values.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

/**
 * Turns a cached membership row into the public member; the user is attached later.
 */
internal class CommunityMembershipModelMapper : ModelMapper<CommunityMembershipEntity, AmityCommunityMember>() {

    override fun map(entity: CommunityMembershipEntity): AmityCommunityMember {
        // The stored membership text goes through AmityCommunityMembership.enumOf. A null ban flag
        // reads as not banned, and null roles or permissions read as empty sets, so a partly
        // filled row still maps. Ids, channel, metadata and timestamps pass through unchanged.
        return AmityCommunityMember(
            userId = entity.userId,
            communityId = entity.communityId,
            channelId = entity.channelId,
            metadata = entity.metadata,
            communityMembership = AmityCommunityMembership.enumOf(entity.communityMembership),
            isBanned = entity.isBanned ?: false,
            roles = entity.roles ?: AmityRoles(),
            permissions = entity.permissions ?: AmityPermissions(),
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
