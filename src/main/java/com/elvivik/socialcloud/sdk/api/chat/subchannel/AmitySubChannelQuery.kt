/*
 * Builds a paged sub-channel query for one channel. The Builder holds two flags, both false by
 * default, and build() copies them into the query. query() passes the flags with the channel ID to
 * GetSubChannelPagingDataUseCase.
 */
package com.elvivik.socialcloud.sdk.api.chat.subchannel

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.chat.domain.subchannel.GetSubChannelPagingDataUseCase
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import io.reactivex.rxjava3.core.Flowable

class AmitySubChannelQuery internal constructor(
    private val channelId: String,
    private val excludeMainSubChannel: Boolean,
    private val isDeleted: Boolean
) {

    /**
     * Returns [Flowable] of paged sub-channels of the channel.
     */
    fun query(): Flowable<PagingData<AmitySubChannel>> {
        return GetSubChannelPagingDataUseCase().execute(channelId, excludeMainSubChannel, isDeleted)
    }

    class Builder internal constructor(private val channelId: String) {
        private var excludeMainSubChannel = false
        private var isDeleted = false

        /**
         * Leaves out the channel's main (default) sub-channel.
         */
        fun excludeMainSubChannel(excludeMainSubChannel: Boolean): Builder {
            this.excludeMainSubChannel = excludeMainSubChannel
            return this
        }

        /**
         * true queries deleted sub-channels, false (the default) those not deleted.
         */
        fun includeDeleted(includeDeleted: Boolean): Builder {
            // The message and member queries turn this flag into a nullable filter, but here it is
            // stored as given, so true selects deleted sub-channels instead of adding them to the
            // rest.
            this.isDeleted = includeDeleted
            return this
        }

        fun build(): AmitySubChannelQuery {
            return AmitySubChannelQuery(channelId, excludeMainSubChannel, isDeleted)
        }
    }
}
