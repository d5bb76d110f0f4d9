package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetGlobalFeedPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * AmityGlobalFeedQuery is for using to query the Global Feed.
 *
 * @param dataTypes optional, nullable set of data types to filter. When null, an empty list is used.
 * @param includeMixedStructure whether to include mixed structure in the query
 */
class AmityGlobalFeedQuery(
    private val dataTypes: List<AmityPost.DataType>? = null,
    private val includeMixedStructure: Boolean,
) {
    fun query(): Flowable<PagingData<AmityPost>> {
        // A null dataTypes can only come from the constructor and is sent as an empty list.
        // Builder never passes null.
        return GetGlobalFeedPagingDataUseCase().execute(dataTypes ?: emptyList(), includeMixedStructure)
    }

    class Builder {
        /**
         * An empty default is passed through unchanged, so a build without dataTypes() sends no
         * type filter values.
         */
        private var dataTypes: List<AmityPost.DataType> = emptyList()
        private var includeMixedStructure: Boolean = false

        /**
         * Set the data types to filter the global feed.
         *
         * @param dataTypes data types to filter
         */
        fun dataTypes(dataTypes: List<AmityPost.DataType>) = apply { this.dataTypes = dataTypes }

        /**
         * Set whether to include mixed structure in the query.
         */
        fun includeMixedStructure(includeMixedStructure: Boolean) = apply { this.includeMixedStructure = includeMixedStructure }

        fun build(): AmityGlobalFeedQuery {
            return AmityGlobalFeedQuery(dataTypes, includeMixedStructure)
        }
    }


}
