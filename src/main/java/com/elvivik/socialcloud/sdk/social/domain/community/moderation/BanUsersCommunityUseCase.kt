/*
 * Bans the listed users from a community through CommunityMembershipRepository.banUsers, passing
 * the ids on unchecked.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.moderation

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Completable

class BanUsersCommunityUseCase {
    fun execute(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRepository().banUsers(communityId, userIds)
    }
}
