/*
 * Returns an already completed Single holding the sub-channel's path with "/#" appended.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import io.reactivex.rxjava3.core.Single

class SubChannelTopicGeneratorUseCase : TopicGenerationUseCase() {
    fun execute(subChannel: AmitySubChannel): Single<String> {
        // For example, path "a/b" becomes "a/b/#".
        val topic = "${subChannel.path}/#"
        return Single.just(topic)
    }
}
