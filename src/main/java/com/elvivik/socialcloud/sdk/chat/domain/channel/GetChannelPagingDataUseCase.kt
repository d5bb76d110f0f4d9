package com.elvivik.socialcloud.sdk.chat.domain.channel

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetChannelPagingDataUseCase {

    fun execute(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityChannel>> {
        return ChannelRepository()
            .getChannelPagingData(types, filter, includingTags, excludingTags, isDeleted)
            .map { page ->
                page.map(executor) {
                    ChannelComposerUseCase().execute(it)
                }
            }
    }

    private companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
