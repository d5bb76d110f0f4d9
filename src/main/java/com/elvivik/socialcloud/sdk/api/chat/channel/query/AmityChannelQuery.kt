/*
 * Collects channel types, a channel filter, tag sets and a deleted flag in a builder. build fixes
 * them into a query, and query() hands them unchanged to GetChannelPagingDataUseCase.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.chat.domain.channel.GetChannelPagingDataUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import io.reactivex.rxjava3.core.Flowable

class AmityChannelQuery internal constructor(
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?
) {

    /**
     * Returns [Flowable] of paged channels matching the query.
     */
    fun query(): Flowable<PagingData<AmityChannel>> {
        // Each call builds a new use case and asks it for a new stream.
        return GetChannelPagingDataUseCase().execute(types, filter, includingTags, excludingTags, isDeleted)
    }

    class Builder internal constructor(private val types: Set<AmityChannel.Type>) {
        /**
         * Defaults are filter ALL, empty tag sets, and isDeleted null until includeDeleted is
         * called.
         */
        private var filter: AmityChannelFilter = AmityChannelFilter.ALL
        private var includingTags: AmityTags = AmityTags()
        private var excludingTags: AmityTags = AmityTags()
        private var isDeleted: Boolean? = null

        fun filter(filter: AmityChannelFilter): Builder {
            this.filter = filter
            return this
        }

        fun includingTags(includingTags: AmityTags): Builder {
            this.includingTags = includingTags
            return this
        }

        fun excludingTags(excludingTags: AmityTags): Builder {
            this.excludingTags = excludingTags
            return this
        }

        /**
         * true queries deleted and not deleted channels alike, false only channels not deleted.
         */
        fun includeDeleted(includeDeleted: Boolean): Builder {
            // Only false reaches the use case as a filter value; true maps back to null, the same
            // as never calling this.
            this.isDeleted = if (includeDeleted) null else false
            return this
        }

        fun build(): AmityChannelQuery {
            return AmityChannelQuery(types, filter, includingTags, excludingTags, isDeleted)
        }
    }
}
