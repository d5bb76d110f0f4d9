/*
 * Builds a user listing request whose only setting is a sort order, then asks
 * GetUserPagingDataUseCase for paged users with no keyword or match type. The Builder holds the
 * option until build copies it into the immutable query.
 */
package com.elvivik.socialcloud.sdk.api.core.user.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.usecase.user.GetUserPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Query service for fetching Users
 */
class AmityUserQuery private constructor(
    private val sortOption: AmityUserSortOption
) {

    fun query(): Flowable<PagingData<AmityUser>> {
        return GetUserPagingDataUseCase().execute(null, null, sortOption)
    }

    class Builder {
        /**
         * DISPLAYNAME is used when sortBy is never called.
         */
        private var sortOption: AmityUserSortOption = AmityUserSortOption.DISPLAYNAME

        fun sortBy(sortOption: AmityUserSortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        fun build(): AmityUserQuery {
            return AmityUserQuery(
                sortOption
            )
        }
    }
}
