/*
 * Loads the current user's invitations for one community and turns each raw invitation into an
 * AmityInvitation, keeping the list's order and size.
 */
package com.syvavia.ekosdk.internal.usecase.invitation

import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.domain.invitation.InvitationComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import io.reactivex.rxjava3.core.Single

internal class GetCommunityInvitationUseCase {

    fun execute(communityId: String): Single<List<AmityInvitation>> {

        return InvitationRepository()
            .getMyCommunityInvitation(communityId)
            .map { invitations ->
                val icuc = InvitationComposerUseCase()
                // One composer serves the whole list, and an empty list maps to an empty list.
                invitations.map { icuc.execute(it) }
            }
    }
}
