/*
 * Streams paged join requests for a community and runs each item through the join-request
 * composer, so that each item carries its requesting user. The repository supplies the PagingData
 * stream, and each emitted page is remapped on one background thread shared by all instances.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository

import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.Executors

class CommunityGetJoinRequestQueryUseCase {
    private companion object {
        /**
         * The executor sits in the companion object, so every instance shares one thread. User
         * lookups for all items therefore run one at a time, away from the caller's thread.
         */
        val mapExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * targetType and type default to the community join-request values. They are passed through
     * unchanged, along with status and the optional sort.
     */
    fun execute(
            communityId: String,
            status: AmityJoinRequestStatus,
            sortBy: AmityCommunitySortOption? = null,
            targetType: String = "community",
            type: String = "communityJoinRequest"
    ): Flowable<PagingData<AmityJoinRequest>> {
        // Each PagingData the repository emits is wrapped so that every item passes through the
        // composer on mapExecutor.
        return CommunityRepository()
            .getJoinRequestPagingData(communityId, status, sortBy, targetType, type)
            .map { pagingData ->
                pagingData.map(mapExecutor) { member ->
                    CommunityGetJoinRequestComposerUseCase().execute(member)
                }
            }
    }
}
