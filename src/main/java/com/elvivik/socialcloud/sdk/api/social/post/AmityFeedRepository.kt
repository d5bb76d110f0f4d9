/*
 * Serves as the entry point for feed queries, giving each caller a new query builder for the
 * global, custom-ranked global, community or user feed. No query runs here and no state is kept,
 * so each returned builder is independent and is configured by its caller.
 */
package com.elvivik.socialcloud.sdk.api.social.post

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCommunityFeedQuery
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCustomRankingGlobalFeedQuery
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityGlobalFeedQuery
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedQuery

/**
 * AmityFeedRepository
 *
 */
class AmityFeedRepository {

    /**
     * Get Global Feed
     */
    fun getGlobalFeed(): AmityGlobalFeedQuery.Builder {
        return AmityGlobalFeedQuery.Builder()
    }

    /**
     * Get Global Feed ranked by customized field
     */
    fun getCustomRankingGlobalFeed(): AmityCustomRankingGlobalFeedQuery.Builder {
        return AmityCustomRankingGlobalFeedQuery.Builder()
    }

    /**
     * Get Community Feed
     */
    fun getCommunityFeed(communityId: String): AmityCommunityFeedQuery.Builder {
        return AmityCommunityFeedQuery.Builder(communityId)
    }

    /**
     * Get User Feed
     */
    fun getUserFeed(userId: String): AmityUserFeedQuery.Builder {
        return AmityUserFeedQuery.Builder(userId)
    }

    /**
     * Get the current user's feed
     */
    @Deprecated(
        "Use getUserFeed() with AmityCoreClient.getUserId() instead."
    )
    /**
     * The user id is read from AmityCoreClient when this method is called and is fixed in the
     * builder, so a builder made before the current user changes keeps the earlier id.
     */
    fun getMyFeed(): AmityUserFeedQuery.Builder {
        return AmityUserFeedQuery.Builder(AmityCoreClient.getUserId())
    }
}
