package com.elvivik.socialcloud.sdk.social.data.feed

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.FeedEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class FeedLocalDataStore {

    fun saveFeeds(feeds: List<FeedEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().feedDao().save(feeds)
        }
    }

    /**
     * The number of posts in one feed of a community, following changes to the feed row.
     */
    fun getPostCount(targetId: String, feedType: AmityFeedType): Flowable<Int> {
        return UserDatabase.get().feedDao().getCommunityFeed(targetId, feedType.apiKey)
            .map { it.postCount }
    }
}
