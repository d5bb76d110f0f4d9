/*
 * Creates a named sub-channel under a channel by delegating straight to SubChannelRepository,
 * which emits the created sub-channel.
 */
package com.elvivik.socialcloud.sdk.chat.domain.subchannel

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import io.reactivex.rxjava3.core.Single

internal class CreateSubChannelUseCase {

    fun execute(channelId: String, name: String): Single<AmitySubChannel> {
        return SubChannelRepository().createSubChannel(channelId, name)
    }
}
