/*
 * Turns one stored invitation row into the public invitation model. The ids, target, inviter and
 * invitee ids and both timestamps are copied as they are, and the stored type and status strings
 * become enum values through enumOf.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.data.model.InvitationEntity

/**
 * Users and target are left empty here; the invitation composer fills them in.
 */
class InvitationModelMapper : ModelMapper<InvitationEntity, AmityInvitation>() {

    /**
     * Each call builds a new model; the entity is only read.
     */
    override fun map(entity: InvitationEntity): AmityInvitation {
        return AmityInvitation(
            invitationId = entity.invitationId,
            type = AmityInvitationType.enumOf(entity.type),
            targetId = entity.targetId,
            targetType = entity.targetType,
            invitedUserId = entity.invitedUserId,
            inviterUserId = entity.inviterUserId,
            status = AmityInvitationStatus.enumOf(entity.status),
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
