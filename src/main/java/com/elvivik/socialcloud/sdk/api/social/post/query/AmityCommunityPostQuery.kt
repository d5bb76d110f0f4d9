/*
 * Builds and runs a paged community post query that keeps the deprecated postTypes list alongside
 * dataTypes. The Builder sets both lists to empty, and build() freezes them with the other
 * filters. query() picks which type list to send and hands it, with the rest of the fields, to
 * GetCommunityPostPagingDataUseCase.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.post.review.AmityReviewStatus
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetCommunityPostPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The constructor is public, and dataTypes defaults to postTypes. Because includeMixedStructure
 * follows it with no default, that default applies only when the arguments are passed by name.
 */
class AmityCommunityPostQuery(
    private val communityId: String,
    private val sortOption: AmityCommunityFeedSortOption,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    @Deprecated("Use dataTypes instead")
    private val postTypes: List<AmityPost.DataType>,
    private val dataTypes: List<AmityPost.DataType> = postTypes,
    private val includeMixedStructure: Boolean,
) {

    /**
     * Execute community post/feed query. Falls back to the post types when no data types are set.
     * Set [includeMixedStructure] to true to request mixed-structure results.
     */
    fun query(): Flowable<PagingData<AmityPost>> {
        // If dataTypes is empty, postTypes is used instead. For example, types(listOf(IMAGE))
        // followed by dataTypes(emptyList()) still sends [IMAGE]. If both lists are empty, an
        // empty list is sent.
        val types = dataTypes.ifEmpty { postTypes }
        return GetCommunityPostPagingDataUseCase()
            .execute(communityId, sortOption, isDeleted, feedType, types, includeMixedStructure)
    }

    class Builder(private val communityId: String) {
        private var sortOption: AmityCommunityFeedSortOption = AmityCommunityFeedSortOption.LAST_CREATED
        private var isDeleted: Boolean? = null
        private var feedType: AmityFeedType = AmityFeedType.PUBLISHED
        /**
         * Both type lists start empty, unlike the eight default types in AmityCommunityFeedQuery.
         */
        private var postTypes = emptyList<AmityPost.DataType>()
        private var dataTypes = emptyList<AmityPost.DataType>()
        private var includeMixedStructure: Boolean = false

        fun sortBy(sortOption: AmityCommunityFeedSortOption) = apply { this.sortOption = sortOption }

        /**
         * true stores null and false stores false, so the use case receives one of three states.
         */
        fun includeDeleted(includeDeleted: Boolean) = apply { this.isDeleted = if (includeDeleted) null else false }

        @Deprecated("Use reviewStatus() instead")
        fun feedType(feedType: AmityFeedType) = apply { this.feedType = feedType }

        /**
         * This shares the feedType field with feedType(), so the later call wins.
         */
        fun reviewStatus(reviewStatus: AmityReviewStatus) =
            apply { this.feedType = AmityFeedType.enumOf(reviewStatus.apiKey) }

        /**
         * Both lists are set here, so a later dataTypes() call replaces only dataTypes and leaves
         * postTypes as the fallback for an empty list.
         */
        @Deprecated("Use types(dataTypes) instead")
        fun types(postTypes: List<AmityPost.DataType>) = apply {
            this.postTypes = postTypes
            this.dataTypes = postTypes
        }

        fun dataTypes(dataTypes: List<AmityPost.DataType>) = apply { this.dataTypes = dataTypes }

        /**
         * When true, request mixed-structure content from the server.
         */
        fun includeMixedStructure(includeMixedStructure: Boolean) = apply { this.includeMixedStructure = includeMixedStructure }

        fun build(): AmityCommunityPostQuery {
            return AmityCommunityPostQuery(
                communityId,
                sortOption,
                isDeleted,
                feedType,
                postTypes,
                dataTypes,
                includeMixedStructure
            )
        }
    }
}
