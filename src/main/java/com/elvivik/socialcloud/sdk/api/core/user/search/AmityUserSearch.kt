/*
 * Builds a user search request from a keyword, match type and sort order, all fixed at build time,
 * and passes them together to GetUserPagingDataUseCase to get a Flowable of paged users. The
 * Builder's setters return the builder itself, so calls can be chained in any order before build.
 */
package com.elvivik.socialcloud.sdk.api.core.user.search

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.usecase.user.GetUserPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityUserSearch private constructor(
    private val keyword: String?,
    private val matchType: AmityUserSearchMatchType,
    private val sortOption: AmityUserSortOption
){

    fun query(): Flowable<PagingData<AmityUser>> {
        return GetUserPagingDataUseCase().execute(keyword, matchType, sortOption)
    }

    class Builder {
        private var keyword: String? = null
        /**
         * Unset options fall back to DEFAULT matching and DISPLAYNAME sorting.
         */
        private var matchType: AmityUserSearchMatchType = AmityUserSearchMatchType.DEFAULT
        private var sortOption: AmityUserSortOption = AmityUserSortOption.DISPLAYNAME

        /**
         * Internal, so builders created outside this module keep keyword null.
         */
        internal fun keyword(keyword: String): Builder {
            this.keyword = keyword
            return this
        }

        fun matchType(matchType: AmityUserSearchMatchType): Builder {
            this.matchType = matchType
            return this
        }

        fun sortBy(sortOption: AmityUserSortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        fun build(): AmityUserSearch {
            return AmityUserSearch(
               keyword,
                matchType,
                sortOption
            )
        }
    }
}
