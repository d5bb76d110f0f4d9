package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import io.reactivex.rxjava3.core.Single

/**
 * Message events of the channels the current user belongs to:
 * "{networkId}/smart-message/user/{userId}".
 */
internal class SmartMessageTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(): Single<String> {
        return currentNetworkId().map { networkId ->
            "$networkId/smart-message/user/${AmityCoreClient.getUserId()}"
        }
    }
}
