/*
 * Fills an invitation in place with its invited user, its inviter user and, for community targets,
 * the community, then returns that same object. Each lookup builds a new get use case.
 */
package com.elvivik.socialcloud.sdk.core.domain.invitation

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetUseCase

class InvitationComposerUseCase: ComposerUseCase() {

    fun execute(invitation: AmityInvitation): AmityInvitation {
        addUser(invitation)
        addTarget(invitation)

        return invitation
    }

    private fun addUser(invitation: AmityInvitation) {
        invitation.invitedUser = UserGetUseCase().execute(invitation.invitedUserId)
        invitation.inviterUser = UserGetUseCase().execute(invitation.inviterUserId)
    }

    private fun addTarget(invitation: AmityInvitation) {
        // Only the exact string "community" is matched. Any other target type leaves target
        // untouched. A community that is not found sets target to null, because ?.let yields null.
        if (invitation.targetType == "community") {
            invitation.target = CommunityGetUseCase().execute(invitation.targetId)?.let { AmityInvitation.Target.Community(it) }
        }
    }
}
