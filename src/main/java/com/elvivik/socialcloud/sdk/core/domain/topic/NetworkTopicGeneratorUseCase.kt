/*
 * Builds the network-wide topic once currentNetworkId emits; it fails when there is no current
 * account.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import io.reactivex.rxjava3.core.Single

/**
 * Network-wide events: "{networkId}/network".
 */
internal class NetworkTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(): Single<String> {
        return currentNetworkId().map { networkId -> "$networkId/network" }
    }
}
