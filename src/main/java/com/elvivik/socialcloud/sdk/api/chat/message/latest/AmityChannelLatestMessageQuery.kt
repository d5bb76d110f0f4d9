/*
 * Wraps a request for a channel's latest message. The Builder takes the channel id up front and an
 * optional deletion filter. query hands both to GetLatestMessageUseCase and returns its Flowable.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.latest

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.syvavia.ekosdk.internal.usecase.message.GetLatestMessageUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityChannelLatestMessageQuery private constructor(
        private val channelId: String,
        private val isDeleted: Boolean?
) {
    fun query(): Flowable<AmityMessage> {
        return GetLatestMessageUseCase().execute(channelId = channelId, isDeleted = isDeleted)
    }

    class Builder(private val channelId: String) {
        /**
         * Stays null unless isDeleted is called, and null is passed straight to the use case.
         */
        private var isDeleted: Boolean? = null

        fun isDeleted(isDeleted: Boolean) = apply { this.isDeleted = isDeleted }

        fun build(): AmityChannelLatestMessageQuery {
            return AmityChannelLatestMessageQuery(
                    channelId = channelId,
                    isDeleted = isDeleted
            )
        }
    }
}
