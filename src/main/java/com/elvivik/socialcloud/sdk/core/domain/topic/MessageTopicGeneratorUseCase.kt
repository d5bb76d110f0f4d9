package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import io.reactivex.rxjava3.core.Single

/**
 * Events of one message: the message's path as the server gives it.
 */
internal class MessageTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(message: AmityMessage): Single<String> {
        return Single.just(message.path)
    }
}
