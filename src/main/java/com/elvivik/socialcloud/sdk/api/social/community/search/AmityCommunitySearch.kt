package com.elvivik.socialcloud.sdk.api.social.community.search

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.domain.community.CommunitySearchUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Created only through Builder; every field is fixed once built, so repeated query() calls send
 * the same parameters.
 */
class AmityCommunitySearch private constructor(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean
) {
    /**
     * Discoverable private inclusion is set only here, in the constructor; no setter changes it
     * later.
     */
    class Builder
    /**
     * Keyword with option to include discoverable private communities in search results.
     * When true, return results for public, private and discoverable(visibility-protected) communities
     * When false, return results for public, and only private communities that the user is a member of
     */(private var keyword: String? = null, private val includeDiscoverablePrivateCommunity: Boolean) {
        private var categoryId: String? = null
        // Defaults: all communities, sorted by display name, with deleted ones not excluded
        // because isDeleted starts as null.
        private var filter: AmityCommunityFilter = AmityCommunityFilter.ALL
        private var sortBy: AmityCommunitySortOption = AmityCommunitySortOption.DISPLAY_NAME
        private var isDeleted: Boolean? = null

        /**
         * Sets the category Id for the search query.
         * @param categoryId the category id
         *
         * @return the AmityCommunitySearch builder
         */
        fun categoryId(categoryId: String) = apply { this.categoryId = categoryId }

        /**
         * Sets the filter for the search query.
         *
         * Filter means the communities you will receive.
         * @param filter the community filter
         *
         * @return the AmityCommunitySearch builder
         */
        fun filter(filter: AmityCommunityFilter) = apply { this.filter = filter }

        /**
         * Sets whether the query results include deleted communities or not.
         *
         * @param includeDeleted whether to include deleted
         * @return the AmityCommunitySearch builder
         */
        fun includeDeleted(includeDeleted: Boolean): Builder {
            // true maps to null, meaning no deletion filter, so deleted and live communities both
            // come back; false asks for non-deleted only. isDeleted is never set to true.
            isDeleted = if (includeDeleted) null else false
            return this
        }

        /**
         * Sets the sorting option for the search query.
         * @param sortBy the sort option to be applied
         *
         * @return the AmityCommunitySearch builder
         */
        fun sortBy(sortBy: AmityCommunitySortOption): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * Build the search builder with provided arguments.
         *
         * @return the AmityCommunitySearch instance
         */
        fun build(): AmityCommunitySearch {
            // A null keyword or category becomes an empty string, so the query never receives null
            // for either.
            return AmityCommunitySearch(
                keyword = keyword ?: "",
                categoryId = categoryId ?: "",
                filter = filter,
                sortBy = sortBy,
                isDeleted = isDeleted,
                includeDiscoverablePrivateCommunity = includeDiscoverablePrivateCommunity
            )
        }
    }

    /**
     * Executes the search query for communities.
     *
     * @return the flowable contains the list of AmityCommunity object in the form of a [PagingData] from the result.
     */
    fun query(): Flowable<PagingData<AmityCommunity>> {
        // A new use case is made on every call.
        return CommunitySearchUseCase().execute(
            keyword
            , categoryId
            , filter
            , sortBy
            , isDeleted
            , includeDiscoverablePrivateCommunity
        )
    }
}
