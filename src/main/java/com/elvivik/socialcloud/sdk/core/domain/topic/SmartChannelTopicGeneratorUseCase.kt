package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import io.reactivex.rxjava3.core.Single

/**
 * Events of the channels the current user belongs to: "{networkId}/smart-channel/user/{userId}".
 */
internal class SmartChannelTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(): Single<String> {
        return currentNetworkId().map { networkId ->
            "$networkId/smart-channel/user/${AmityCoreClient.getUserId()}"
        }
    }
}
