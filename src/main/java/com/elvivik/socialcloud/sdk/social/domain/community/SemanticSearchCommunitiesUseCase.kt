/*
 * Maps each PagingData from the repository's community search so that its items are composed. One
 * single-thread executor, shared by all instances, runs that work as pages load.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

/**
 * Pages a semantic community search, composing each community before it reaches the consumer.
 */
class SemanticSearchCommunitiesUseCase {
    /**
     * The companion holds one executor for the class. Compositions from concurrent searches
     * therefore run one at a time on its single thread.
     */
    private companion object {
        val composeExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        query: String,
        filter: AmityCommunityMembershipStatusFilter,
        tags: AmityTags,
        categoryIds: List<String>,
        includeDiscoverablePrivateCommunity: Boolean
    ): Flowable<PagingData<AmityCommunity>> {
        // Each emitted PagingData is remapped. PagingData.map applies the transform through
        // composeExecutor as pages are collected, not when the Flowable emits.
        return CommunityRepository()
            .searchCommunities(query, filter, tags, categoryIds, includeDiscoverablePrivateCommunity)
            .map { pagingData ->
                pagingData.map(composeExecutor) { community ->
                    CommunityComposerUseCase().execute(community)
                }
            }
    }
}
