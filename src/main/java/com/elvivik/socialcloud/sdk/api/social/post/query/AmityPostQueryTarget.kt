/*
 * Picks the target of a post query and returns the matching builder, keyed either by a user ID or
 * by a community ID.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient

class AmityPostQueryTarget {
    fun targetMe(): AmityUserPostQuery.Builder {
        // The ID comes from AmityCoreClient.getUserId at call time, not when this object is built.
        val myId = AmityCoreClient.getUserId()
        return AmityUserPostQuery.Builder(myId)
    }

    fun targetUser(userId: String): AmityUserPostQuery.Builder {
        return AmityUserPostQuery.Builder(userId)
    }

    fun targetCommunity(communityId: String): AmityCommunityPostQuery.Builder {
        return AmityCommunityPostQuery.Builder(communityId)
    }
}
