/*
 * Builds a paged community listing. The Builder collects a category, a community filter, a sort
 * order, a deletion filter and whether discoverable private communities are included, and build()
 * copies them into a query whose fields cannot change. Each query() call passes these values to a
 * new community query use case and returns its stream of paging data. Without builder calls, the
 * filter is ALL, the sort is LAST_CREATED, there is no deletion filter and discoverable private
 * communities are left out.
 */
package com.elvivik.socialcloud.sdk.api.social.community.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityQueryUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityCommunityQuery private constructor(
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean
) {

    /**
     * When includeDiscoverablePrivateCommunity is true, discoverable private communities are listed
     * as well as public ones and the private ones the user is a member of.
     */
    class Builder(private val includeDiscoverablePrivateCommunity: Boolean = false) {
        /**
         * Stays null when categoryId is never called; build() turns that into an empty string.
         */
        private var categoryId: String? = null
        private var filter: AmityCommunityFilter = AmityCommunityFilter.ALL
        private var sortBy: AmityCommunitySortOption = AmityCommunitySortOption.LAST_CREATED
        /**
         * Stays null until includeDeleted sets it, so deleted communities are not filtered out.
         */
        private var isDeleted: Boolean? = null

        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        fun filter(filter: AmityCommunityFilter) = apply { this.filter = filter }

        fun sortBy(sortBy: AmityCommunitySortOption) = apply { this.sortBy = sortBy }

        fun includeDeleted(includeDeleted: Boolean) = apply {
            // true means no deletion filter; false asks for communities not deleted only.
            isDeleted = if (includeDeleted) null else false
        }

        fun build(): AmityCommunityQuery {
            return AmityCommunityQuery(
                categoryId = categoryId ?: "",
                filter = filter,
                sortBy = sortBy,
                isDeleted = isDeleted,
                includeDiscoverablePrivateCommunity = includeDiscoverablePrivateCommunity
            )
        }
    }

    fun query(): Flowable<PagingData<AmityCommunity>> {
        // The first argument is always an empty string; the rest are the builder's values, in the
        // order the fields are declared.
        return CommunityQueryUseCase().execute(
            "",
            categoryId,
            filter,
            sortBy,
            isDeleted,
            includeDiscoverablePrivateCommunity
        )
    }
}
