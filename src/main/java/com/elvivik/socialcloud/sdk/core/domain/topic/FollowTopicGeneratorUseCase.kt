/*
 * Builds the follower or following topic of the current user under the current network id.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.events.AmityFollowEvents
import io.reactivex.rxjava3.core.Single

/**
 * Follow events of the current user: "{networkId}/social/user/{userId}/followers" or
 * ".../followings".
 */
internal class FollowTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(events: AmityFollowEvents): Single<String> {
        return currentNetworkId().map { networkId ->
            val userPath = "$networkId/social/user/${AmityCoreClient.getUserId()}"
            when (events) {
                AmityFollowEvents.MY_FOLLOWERS -> "$userPath/followers"
                AmityFollowEvents.MY_FOLLOWINGS -> "$userPath/followings"
            }
        }
    }
}
