/*
 * Streams paged community search results and composes each community before it reaches the
 * consumer. It takes the same arguments as CommunityQueryUseCase but calls
 * searchCommunityPagingData, and it composes items on one shared thread.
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

class CommunitySearchUseCase {
    private companion object {
        /**
         * The executor sits in the companion object, so all instances of this class share a single
         * thread. Search results are therefore composed one item at a time.
         */
        private val mapExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean
    ): Flowable<PagingData<AmityCommunity>> {
        // The arguments are forwarded unchanged. isDeleted may be null and is passed through as
        // null.
        return CommunityRepository()
            .searchCommunityPagingData(
                keyword,
                categoryId,
                filter,
                sortBy,
                isDeleted,
                includeDiscoverablePrivateCommunity
            )
            .map { pagingData ->
                pagingData.map(mapExecutor,
                    {
                            // The composer mutates and returns the same community, so the paged
                            // item keeps its identity.
                            member ->  CommunityComposerUseCase().execute(member)
                    })
            }
    }
}
