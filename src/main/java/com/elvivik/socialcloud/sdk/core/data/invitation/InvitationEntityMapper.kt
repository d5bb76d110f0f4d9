package com.elvivik.socialcloud.sdk.core.data.invitation

import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.data.model.InvitationEntity

/**
 * One invitation row per invitation of a response, in the same order. Missing fields are stored
 * as "", and only community invitations carry a communityId.
 */
class InvitationEntityMapper {

    fun map(dto: InvitationsQueryDto): List<InvitationEntity> {
        return dto.invitations.map { invitation ->
            InvitationEntity().apply {
                invitationId = invitation.invitationId
                type = invitation.type ?: ""
                targetId = invitation.targetId ?: ""
                targetType = invitation.targetType ?: ""
                invitedUserId = invitation.invitedUserId ?: ""
                inviterUserId = invitation.inviterUserId ?: ""
                status = invitation.status ?: ""
                communityId = if (invitation.targetType == "community") invitation.targetId else null
                createdAt = invitation.createdAt
                updatedAt = invitation.updatedAt
            }
        }
    }
}
