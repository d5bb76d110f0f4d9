package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import io.reactivex.rxjava3.core.Flowable

internal class GetLatestMessageUseCase {

    fun execute(channelId: String, isDeleted: Boolean?): Flowable<AmityMessage> {
        // Every emission of the latest message is composed again. isDeleted is passed through as
        // is, null included.
        return MessageRepository()
            .observeLatestMessage(channelId, isDeleted)
            .map { MessageComposerUseCase().execute(it) }
    }
}
