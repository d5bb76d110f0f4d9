package com.elvivik.socialcloud.sdk.chat.domain.subchannel

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class GetSubChannelPagingDataUseCase {

    /**
     * Sub-channels are filed and queried under the channel's internal id, so the public channel id
     * is turned into its internal id first.
     */
    fun execute(channelId: String, excludeMainSubChannel: Boolean, isDeleted: Boolean): Flowable<PagingData<AmitySubChannel>> {
        return ChannelRepository().getInternalChannelId(channelId)
            .subscribeOn(Schedulers.io())
            .flatMapPublisher { internalChannelId ->
                SubChannelRepository().getSubChannelPagingData(internalChannelId, excludeMainSubChannel, isDeleted)
            }
    }
}
