/*
 * Builds a paged keyword search over one community's members. The nested Builder fixes the
 * community id and keyword up front, then collects optional roles, membership states, sort order
 * and deletion flag. build() freezes them through the private constructor, so the builder is the
 * only way to get an instance. query() hands every value to a new
 * SearchCommunityMembershipPagingSourceUseCase and returns its Flowable of PagingData; the keyword
 * reaches it as given, without trimming or a check for empty.
 */
package com.elvivik.socialcloud.sdk.api.social.member.search

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.elvivik.socialcloud.sdk.social.domain.community.member.SearchCommunityMembershipPagingSourceUseCase

import io.reactivex.rxjava3.core.Flowable

/**
 * AmityCommunityMemberSearch
 *  - build()
 *  - query()
 */
class AmityCommunityMemberSearch private constructor(
    private val communityId: String,
    private val roles: AmityRoles,
    private val communityMembership: List<AmityCommunityMembership>?,
    private val sortBy: AmityCommunityMembershipSortOption,
    private val keyword: String,
    private val isDeleted: Boolean?
) {
    /**
     * Returns flowable list of community members
     */
    fun query(): Flowable<PagingData<AmityCommunityMember>> {
        return SearchCommunityMembershipPagingSourceUseCase()
            .execute(communityId, roles, communityMembership, sortBy, keyword, isDeleted)
    }

    class Builder(
        private val communityId: String,
        private val keyword: String
    ) {
        private var isDeleted: Boolean? = null
        private var roles: AmityRoles = AmityRoles()
        /**
         * Null, the default, is kept apart from an empty list: only membershipFilter sets this
         * field, and each call replaces the earlier list.
         */
        private var communityMembership: List<AmityCommunityMembership>? = null
        /**
         * Defaults to DISPLAY_NAME, unlike the membership query, which starts with FIRST_CREATED.
         */
        private var sortBy: AmityCommunityMembershipSortOption =
            AmityCommunityMembershipSortOption.DISPLAY_NAME

        fun membershipFilter(
            communityMembership: List<AmityCommunityMembership>
        ): Builder {
            this.communityMembership = communityMembership
            return this
        }

        fun roles(roles: List<String>): Builder {
            this.roles = AmityRoles(roles)
            return this
        }

        fun sortBy(sortBy: AmityCommunityMembershipSortOption): Builder {
            this.sortBy = sortBy
            return this
        }

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // As in the membership query, true becomes null (no deletion condition) and false
            // excludes deleted members.
            this.isDeleted = when (includeDeleted) {
                true -> null // filter by both true and false
                false -> false
            }
            return this
        }

        fun build(): AmityCommunityMemberSearch {
            return AmityCommunityMemberSearch(
                communityId = communityId,
                roles = roles,
                communityMembership = communityMembership,
                sortBy = sortBy,
                keyword = keyword,
                isDeleted = isDeleted
            )
        }
    }


}
