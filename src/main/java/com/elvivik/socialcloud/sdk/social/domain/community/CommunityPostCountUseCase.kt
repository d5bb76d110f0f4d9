/*
 * Streams the post count for a target's feed of the given type, straight from the repository with
 * no extra processing.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

import io.reactivex.rxjava3.core.Flowable

class CommunityPostCountUseCase {

    fun execute(targetId: String, feedType: AmityFeedType): Flowable<Int> {
        return CommunityRepository()
                .getPostCount(targetId, feedType)
    }
}
