/*
 * Builds and runs a paged community feed query. The nested Builder starts from defaults, its
 * setters overwrite those values, and build() copies them into an immutable query object. query()
 * passes every field unchanged to GetCommunityPostPagingDataUseCase and returns its Flowable of
 * PagingData. Each query() call makes a new use case instance.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.post.review.AmityReviewStatus
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetCommunityPostPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class AmityCommunityFeedQuery private constructor(
    private val communityId: String,
    private val sortOption: AmityCommunityFeedSortOption,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
) {

    /**
     * Execute query for community feed. Set [includeMixedStructure] to true to request
     * mixed-structure results.
     */
    fun query(): Flowable<PagingData<AmityPost>> {
        return GetCommunityPostPagingDataUseCase()
            .execute(communityId, sortOption, isDeleted, feedType, dataTypes, includeMixedStructure)
    }

    class Builder(private val communityId: String) {
        private var sortOption: AmityCommunityFeedSortOption = AmityCommunityFeedSortOption.LAST_CREATED
        private var isDeleted: Boolean? = null
        private var feedType: AmityFeedType = AmityFeedType.PUBLISHED
        /**
         * By default eight data types are requested, so a query built without dataTypes() asks for
         * text, image, video, poll, live stream, file, audio and clip posts.
         */
        private var dataTypes = listOf(
            AmityPost.DataType.TEXT,
            AmityPost.DataType.IMAGE,
            AmityPost.DataType.VIDEO,
            AmityPost.DataType.POLL,
            AmityPost.DataType.LIVE_STREAM,
            AmityPost.DataType.FILE,
            AmityPost.DataType.AUDIO,
            AmityPost.DataType.CLIP,
        )
        private var includeMixedStructure: Boolean = false

        fun sortBy(sortOption: AmityCommunityFeedSortOption) = apply { this.sortOption = sortOption }

        /**
         * true stores null rather than true and false stores false, so isDeleted has three states;
         * for example includeDeleted(true) then build() passes null to the use case.
         */
        fun includeDeleted(includeDeleted: Boolean) = apply { this.isDeleted = if (includeDeleted) null else false }

        @Deprecated("Use reviewStatus() instead")
        fun feedType(feedType: AmityFeedType) = apply { this.feedType = feedType }

        /**
         * This replaces the default list as a whole, and an empty list is passed through with no
         * fallback.
         */
        fun dataTypes(dataTypes: List<AmityPost.DataType>) = apply { this.dataTypes = dataTypes }

        /**
         * The review status is turned into a feed type by its apiKey through AmityFeedType.enumOf,
         * and it overwrites the same field as feedType(), so whichever of the two is called last
         * wins.
         */
        fun reviewStatus(reviewStatus: AmityReviewStatus) =
            apply { this.feedType = AmityFeedType.enumOf(reviewStatus.apiKey) }

        /**
         * When true, request mixed-structure content from the server.
         */
        fun includeMixedStructure(includeMixedStructure: Boolean) =
            apply { this.includeMixedStructure = includeMixedStructure }

        fun build(): AmityCommunityFeedQuery {
            return AmityCommunityFeedQuery(
                communityId,
                sortOption,
                isDeleted,
                feedType,
                dataTypes,
                includeMixedStructure
            )
        }
    }
}
