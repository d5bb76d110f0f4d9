/*
 * Builds a paged query of one channel's members. The Builder starts from defaults for roles,
 * membership filter, deleted flag and sort order, and build() copies them into a query. query()
 * passes all five values with the channel ID to GetChannelMembershipPagingDataUseCase and returns
 * its Flowable of PagingData.
 */
package com.elvivik.socialcloud.sdk.api.chat.member.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.chat.domain.channel.member.GetChannelMembershipPagingDataUseCase
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import io.reactivex.rxjava3.core.Flowable

class AmityChannelMembershipQuery internal constructor(
    private val channelId: String,
    private val roles: AmityRoles,
    private val filter: AmityChannelMembershipFilter,
    private val isDeleted: Boolean?,
    private val sortBy: AmityChannelMembershipSortOption
) {

    /**
     * Returns [Flowable] of paged members of the channel.
     */
    fun query(): Flowable<PagingData<AmityChannelMember>> {
        return GetChannelMembershipPagingDataUseCase()
            .execute(channelId, roles, filter, isDeleted, sortBy)
    }

    class Builder internal constructor(private val channelId: String) {
        /**
         * Null is the default and applies no filter on deletion, so deleted members are included
         * until includeDeleted(false) is called.
         */
        private var isDeleted: Boolean? = null
        private var roles: AmityRoles = AmityRoles()
        /**
         * ALL stands for both MEMBER and BANNED membership types, with no muted filter.
         */
        private var filter: AmityChannelMembershipFilter = AmityChannelMembershipFilter.ALL
        private var sortBy: AmityChannelMembershipSortOption = AmityChannelMembershipSortOption.LAST_CREATED

        fun filter(filter: AmityChannelMembershipFilter): Builder {
            this.filter = filter
            return this
        }

        /**
         * Replaces any earlier roles.
         */
        fun roles(roles: List<String>): Builder {
            this.roles = AmityRoles(roles)
            return this
        }

        fun sortBy(sortBy: AmityChannelMembershipSortOption): Builder {
            this.sortBy = sortBy
            return this
        }

        fun includeDeleted(includeDeleted: Boolean): Builder {
            // true maps to null, which applies no deletion filter, and false maps to false, which
            // keeps only members not deleted; the Boolean flips meaning on the way in.
            this.isDeleted = if (includeDeleted) null else false
            return this
        }

        fun build(): AmityChannelMembershipQuery {
            // Each call returns a new query, so later setter calls on the builder do not change a
            // query already built.
            return AmityChannelMembershipQuery(
                channelId = channelId,
                roles = roles,
                filter = filter,
                isDeleted = isDeleted,
                sortBy = sortBy
            )
        }
    }
}
