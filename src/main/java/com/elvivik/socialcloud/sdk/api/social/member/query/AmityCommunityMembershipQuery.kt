/*
 * Builds a paged listing of one community's members. The nested Builder starts from a community id
 * with defaults (MEMBER filter, FIRST_CREATED sort, isDeleted null, AmityRoles()). Each setter
 * overwrites one field and returns the same builder for chaining, and build() copies the current
 * values into an immutable query. query() then passes all five values unchanged to a new
 * CommunityMembershipPagingDataUseCase and returns its Flowable of PagingData.
 */
package com.elvivik.socialcloud.sdk.api.social.member.query

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.domain.community.member.CommunityMembershipPagingDataUseCase

import io.reactivex.rxjava3.core.Flowable

class AmityCommunityMembershipQuery internal constructor(
    private val communityId: String,
    private val roles: AmityRoles,
    private val filter: AmityCommunityMembershipFilter,
    private val isDeleted: Boolean?,
    private val sortBy: AmityCommunityMembershipSortOption
) {

    /**
    * Returns flowable list of community members
     **/
    fun query(): Flowable<PagingData<AmityCommunityMember>> {
        return CommunityMembershipPagingDataUseCase()
            .execute(communityId, roles, filter, isDeleted, sortBy)
    }

    class Builder(
        private val communityId: String
    ) {
        /**
         * Null puts no condition on deletion, so unless includeDeleted(false) is called the query
         * covers deleted and non-deleted members alike.
         */
        private var isDeleted: Boolean? = null
        private var roles: AmityRoles = AmityRoles()
        private var filter: AmityCommunityMembershipFilter = AmityCommunityMembershipFilter.MEMBER
        private var sortBy: AmityCommunityMembershipSortOption =
            AmityCommunityMembershipSortOption.FIRST_CREATED

        fun filter(filter: AmityCommunityMembershipFilter): Builder {
            this.filter = filter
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
            // True maps to null, never to true, so this builder cannot ask for deleted members
            // only; for example, includeDeleted(false) sends false and excludes them.
            this.isDeleted = when (includeDeleted) {
                true -> null // filter by both true and false
                false -> false
            }
            return this
        }

        fun build(): AmityCommunityMembershipQuery {

            return AmityCommunityMembershipQuery(
                communityId = communityId,
                roles = roles,
                filter = filter,
                sortBy = sortBy,
                isDeleted = isDeleted
            )
        }
    }
}
