/*
 * Takes a community's members page by page from CommunityMembershipRepository. Each member's user
 * is attached through CommunityMemberComposerUseCase as pages load, on one shared thread.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.member

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

/**
 * Pages the members of a community, each with its user attached.
 */
class CommunityMembershipPagingDataUseCase {
    /**
     * Only filter.memberships reaches the repository, and isDeleted is forwarded as given, null
     * included.
     */
    fun execute(
        communityId: String,
        roles: AmityRoles,
        filter: AmityCommunityMembershipFilter,
        isDeleted: Boolean?,
        sortBy: AmityCommunityMembershipSortOption
    ): Flowable<PagingData<AmityCommunityMember>> {
        return CommunityMembershipRepository()
            .getMembershipPagingData(communityId, roles, filter.memberships, isDeleted, sortBy)
            .map { pagingData ->
                pagingData.map(memberExecutor) { member ->
                    CommunityMemberComposerUseCase().execute(member)
                }
            }
    }

    /**
     * One single-thread executor serves all instances. PagingData.map runs every member's
     * composition on it, so compositions from all queries run one at a time.
     */
    private companion object {
        private val memberExecutor = Executors.newSingleThreadExecutor()
    }
}
