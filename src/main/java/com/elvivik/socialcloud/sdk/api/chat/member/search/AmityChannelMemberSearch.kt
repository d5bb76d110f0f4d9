/*
 * Builds a paged keyword search over one channel's members, filtered by membership, roles and
 * deleted state. The Builder starts from defaults and collects options, build() fixes them into an
 * AmityChannelMemberSearch, and query() passes them to SearchChannelMembershipPagingSourceUseCase,
 * which returns a Flowable of PagingData. Each query() call creates a new use case.
 */
package com.elvivik.socialcloud.sdk.api.chat.member.search

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembership
import com.elvivik.socialcloud.sdk.chat.domain.channel.member.SearchChannelMembershipPagingSourceUseCase
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import io.reactivex.rxjava3.core.Flowable

class AmityChannelMemberSearch(
    private val channelId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityChannelMembership>,
    private val keyword: String,
    private val isDeleted: Boolean?
) {

    /**
     * Returns [Flowable] of Paged Search Members.
     */
    fun query(): Flowable<PagingData<AmityChannelMember>> {
        // The use case takes memberships before roles, which is the reverse of the constructor's
        // order.
        return SearchChannelMembershipPagingSourceUseCase().execute(
            channelId, memberships, roles, keyword, isDeleted
        )
    }

    /**
     * [Builder] provides necessary options for searching [AmityChannelMember]
     */
    class Builder(private var channelId: String, private var keyword : String,  private var isDeleted: Boolean? = null) {

        private var roles: AmityRoles = AmityRoles()

        /**
         * Unless membershipFilter is called with a non-empty list, only MEMBER entries are
         * searched.
         */
        private var memberships: List<AmityChannelMembership> = listOf(AmityChannelMembership.MEMBER)

        /**
         * Optional: Filter by [channelMembership]; an empty list keeps the current filter
         */
        fun membershipFilter(channelMembership: List<AmityChannelMembership>): Builder {
            this.apply {
                // If the list is empty, the earlier filter stays in place, for example the default
                // MEMBER.
                if (channelMembership.isNotEmpty()) {
                    memberships = channelMembership
                }
            }
            return this
        }

        /**
         * Optional: Filter by [roles]
         */
        fun roles(roles: List<String>): Builder {
            // Each call replaces the previous roles instead of adding to them.
            this.roles = AmityRoles(roles)
            return this
        }

        /**
         * Optional: Whether you want to [includeDeleted] items
         */
        fun includeDeleted(includeDeleted: Boolean): Builder {
            // Passing true sets the value back to null, the same as the constructor default, while
            // false passes false on to the use case.
            this.isDeleted = if (includeDeleted) null else false
            return this
        }

        /**
         * Build [AmityChannelMemberSearch] based on the configurations
         */
        fun build(): AmityChannelMemberSearch {
            return AmityChannelMemberSearch(
                channelId,
                roles,
                memberships,
                keyword,
                isDeleted
            )
        }
    }
}
