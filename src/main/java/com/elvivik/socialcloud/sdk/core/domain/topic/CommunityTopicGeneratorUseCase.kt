/*
 * Maps each community event kind to a topic under the current network id; it waits for the current
 * user to be stored before it emits.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.core.events.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import io.reactivex.rxjava3.core.Single

/**
 * Events of one community. The community itself is "{networkId}/community/{communityId}"; its
 * feed lives under the social path "{networkId}/social/community/{communityId}", as for users.
 */
internal class CommunityTopicGeneratorUseCase : TopicGenerationUseCase() {

    fun execute(community: AmityCommunity, events: AmityCommunityEvents): Single<String> {
        return currentNetworkId().map { networkId ->
            val socialPath = "$networkId/social/community/${community.communityId}"
            // This when is an expression over the enum, so a new AmityCommunityEvents value will
            // not compile until it is mapped here.
            when (events) {
                AmityCommunityEvents.COMMUNITY -> "$networkId/community/${community.communityId}"
                // "+" and "#" are MQTT wildcards: "+" matches one level and "#" matches all
                // remaining levels. POSTS matches ".../post/p1" but not its comments, COMMENTS
                // matches ".../post/p1/comment/c1", and POSTS_AND_COMMENTS covers both.
                AmityCommunityEvents.POSTS -> "$socialPath/post/+"
                AmityCommunityEvents.COMMENTS -> "$socialPath/post/+/comment/+"
                AmityCommunityEvents.POSTS_AND_COMMENTS -> "$socialPath/post/#"
                AmityCommunityEvents.STORIES_AND_COMMENTS -> "$socialPath/story/#"
            }
        }
    }
}
