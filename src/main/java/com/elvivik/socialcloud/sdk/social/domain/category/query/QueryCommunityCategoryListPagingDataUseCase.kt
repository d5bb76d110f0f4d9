/*
 * Forwards a sort option and a deleted filter to CategoryRepository's paged category list and
 * returns its stream unchanged.
 */
package com.elvivik.socialcloud.sdk.social.domain.category.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRepository
import io.reactivex.rxjava3.core.Flowable

class QueryCommunityCategoryListPagingDataUseCase {
    fun execute(
        sortOption: AmityCommunityCategorySortOption,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityCommunityCategory>> {
        // isDeleted is nullable and is passed through as given; CategoryRepository decides what
        // null selects.
        return CategoryRepository().getAllCategoriesPagingData(sortOption, isDeleted)
    }
}
