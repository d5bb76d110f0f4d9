/*
 * Grants the given roles to the given users in one community by forwarding all three arguments
 * unchecked to CommunityMembershipRepository.addRoles.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.moderation

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Completable

class AddRolesUseCase {
    fun execute(communityId: String, roles: List<String>, userIds: List<String>): Completable {
        return CommunityMembershipRepository().addRoles(communityId, roles, userIds)
    }
}
