package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class GetLatestMessageUseCase {

    fun execute(channelId: String, isDeleted: Boolean?): Flowable<AmityMessage> {
        // Every emission of the latest message is composed again. isDeleted is passed through as
        // is, null included.
        // Messages are filed under sub-channels; a channel's messages under its default one, whose
        // id is the channel's internal id.
        return ChannelRepository().getInternalChannelId(channelId)
            .subscribeOn(Schedulers.io())
            .flatMapPublisher { MessageRepository().observeLatestMessage(it, isDeleted) }
            .map { MessageComposerUseCase().execute(it) }
    }
}
