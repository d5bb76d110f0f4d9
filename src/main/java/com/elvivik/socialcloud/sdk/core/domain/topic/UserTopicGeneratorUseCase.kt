/*
 * Maps a user and a chosen event kind to a topic string, returned as an already completed Single.
 * The USER event uses the user's path unchanged, while the post and comment events first rewrite
 * the path into a social path and then add a fixed suffix.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.model.core.events.AmityUserEvents
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Single

class UserTopicGeneratorUseCase : TopicGenerationUseCase() {
    fun execute(user: AmityUser, events: AmityUserEvents): Single<String> {
        val topic = when (events) {
            AmityUserEvents.USER -> user.path
            AmityUserEvents.POSTS -> generateSocialPath(user) + "/post/+"
            AmityUserEvents.COMMENTS -> generateSocialPath(user) + "/post/+/comment/+"
            AmityUserEvents.POSTS_AND_COMMENTS -> generateSocialPath(user) + "/post/#"
        }
        return Single.just(topic)
    }

    private fun generateSocialPath(user: AmityUser): String {
        // The network part is the text before "/user" and the rest is kept, so "n1/user/u1"
        // becomes "n1/social/user/u1". If "/user" is absent, the whole path is kept and the result
        // ends in "/social".
        val userNetworkPath = user.path.substringBefore("/user")
        val povUserPath = user.path.substring(userNetworkPath.length)
        return "$userNetworkPath/social$povUserPath"
    }
}
