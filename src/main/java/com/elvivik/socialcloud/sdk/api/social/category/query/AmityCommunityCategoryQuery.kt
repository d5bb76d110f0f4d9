/*
 * Collects category list options through a builder and turns them into a paged Flowable of
 * community categories. The builder starts with name ordering and deleted categories included.
 * build() fixes those choices into the query, and query() passes them unchanged to a new
 * QueryCommunityCategoryListPagingDataUseCase on each call.
 */
package com.elvivik.socialcloud.sdk.api.social.category.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.domain.category.query.QueryCommunityCategoryListPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityCommunityCategoryQuery private constructor(
    private val sortOption: AmityCommunityCategorySortOption,
    private val includeDeleted: Boolean?
) {

    class Builder {

        private var isDeleted: Boolean? = null
        private var sortBy = AmityCommunityCategorySortOption.NAME

        // null includes deleted categories, false excludes them
        fun includeDeleted(includeDeleted: Boolean) = apply {
            // Calling includeDeleted(true) after includeDeleted(false) sets this back to null, so
            // the last call wins.
            this.isDeleted = if (includeDeleted) null else false
        }

        fun sortBy(sortOption: AmityCommunityCategorySortOption) = apply {
            this.sortBy = sortOption
        }

        fun build() = AmityCommunityCategoryQuery(sortOption = sortBy, includeDeleted = isDeleted)
    }

    fun query(): Flowable<PagingData<AmityCommunityCategory>> {
        return QueryCommunityCategoryListPagingDataUseCase().execute(sortOption, includeDeleted)
    }
}
