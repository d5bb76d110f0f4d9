/*
 * Builds the current user's marker topic from the path of the user that currentUser() emits.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import io.reactivex.rxjava3.core.Single

internal class UserMarkerTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(): Single<String> {
        return currentUser()
            .map {
                // The id is the text after the last slash and the network is the text before the
                // first, so "n1/user/u1" gives "n1/marker/user/u1".
                val myId = it.path.substringAfterLast("/")
                val itsNetworkId = it.path.substringBefore("/")
                "$itsNetworkId/marker/user/$myId"
            }
    }

}
