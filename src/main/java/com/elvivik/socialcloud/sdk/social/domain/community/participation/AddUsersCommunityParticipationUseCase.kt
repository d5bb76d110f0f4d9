/*
 * Adds the listed users to a community by delegating to a new CommunityMembershipRepository and
 * returning its Completable unchanged.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.participation

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Completable

class AddUsersCommunityParticipationUseCase {
    fun execute(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRepository().addUsers(communityId, userIds)
    }
}
