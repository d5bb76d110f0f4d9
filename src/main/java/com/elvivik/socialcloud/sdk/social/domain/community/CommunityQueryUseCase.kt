/*
 * Streams paged community query results and composes each community (creator, avatar, categories,
 * join request) before it reaches the page consumer. The query arguments go to the repository
 * unchanged, and every emitted PagingData is remapped item by item.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.Executors

class CommunityQueryUseCase() {
    private companion object {
        /**
         * A cached thread pool shared by all instances, so composer calls for different items may
         * run at the same time on separate threads. CommunitySearchUseCase instead uses a single
         * thread.
         */
        private val composeExecutor = Executors.newCachedThreadPool()
    }

    /**
     * isDeleted is nullable and forwarded as is; this method gives null no meaning of its own.
     */
    fun execute(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean
    ): Flowable<PagingData<AmityCommunity>> {
        return CommunityRepository()
            .getCommunityPagingData(
                keyword,
                categoryId,
                filter,
                sortBy,
                isDeleted,
                includeDiscoverablePrivateCommunity
            )
            .map { pagingData ->
                pagingData.map(composeExecutor,
                    {
                            // Each item is composed in place, so the paged item is the same object
                            // the repository loaded.
                            member ->  CommunityComposerUseCase().execute(member)
                    })
            }
    }
}
