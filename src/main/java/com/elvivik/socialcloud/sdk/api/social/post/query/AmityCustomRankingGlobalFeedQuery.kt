package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetGlobalFeedV5PagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * AmityCustomRankingGlobalFeedQuery is for using to query the Global Feed with custom ranking.
 * Use this query when you need the custom ranking implementation.
 */
class AmityCustomRankingGlobalFeedQuery(
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
) {


    /**
     * Execute custom-ranking global feed query. Set [includeMixedStructure] to true to request
     * mixed-structure results.
     */
    fun query(): Flowable<PagingData<AmityPost>> {
        // This goes through the V5 global feed use case, not the one AmityGlobalFeedQuery uses.
        return GetGlobalFeedV5PagingDataUseCase().execute(dataTypes, includeMixedStructure)
    }

    class Builder {

        /**
         * Builder has no setter for this, so every build passes an empty list. Only the public
         * constructor can supply data types.
         */
        private var dataTypes = emptyList<AmityPost.DataType>()
        private var includeMixedStructure: Boolean = false

        /**
         * When true, request mixed-structure content from the server.
         */
        fun includeMixedStructure(includeMixedStructure: Boolean): Builder {
            this.includeMixedStructure = includeMixedStructure
            return this
        }

        fun build(): AmityCustomRankingGlobalFeedQuery {
            return AmityCustomRankingGlobalFeedQuery(dataTypes, includeMixedStructure)
        }
    }
}
