/*
 * Runs a keyword search over a community's members through CommunityMembershipRepository. Each
 * paged member is composed by CommunityMemberComposerUseCase on a single thread shared by the
 * class.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.member

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

/**
 * Pages a keyword search over the members of a community, each with its user attached. Without a
 * membership filter, members and banned members are both searched.
 */
class SearchCommunityMembershipPagingSourceUseCase {
    /**
     * This takes a raw membership list rather than a filter, unlike
     * CommunityMembershipPagingDataUseCase, so null can stand for no choice made.
     */
    fun execute(
        communityId: String,
        roles: AmityRoles,
        communityMembership: List<AmityCommunityMembership>?,
        sortBy: AmityCommunityMembershipSortOption,
        keyword: String,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityCommunityMember>> {
        // A null list falls back to the memberships of AmityCommunityMembershipFilter.ALL. An
        // empty list is not null, so it is passed on unchanged.
        val memberships = communityMembership ?: AmityCommunityMembershipFilter.ALL.memberships
        return CommunityMembershipRepository()
            .searchMembershipPagingData(communityId, roles, memberships, sortBy, keyword, isDeleted)
            .map { pagingData ->
                pagingData.map(composeExecutor) { member ->
                    CommunityMemberComposerUseCase().execute(member)
                }
            }
    }

    /**
     * This executor is separate from the one in CommunityMembershipPagingDataUseCase, so searches
     * and plain listings compose on different threads.
     */
    private companion object {
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
