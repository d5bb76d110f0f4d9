/*
 * Builds a user-feed query and runs it as paged posts. Builder collects the options and falls back
 * to defaults for any that are not set. build() freezes them into an immutable query. query() then
 * derives a parent-only flag, turns feed sources into their values and passes everything to
 * GetUserFeedUseCase.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetUserFeedUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityUserFeedQuery private constructor(
    private val userId: String,
    private val sortOption: AmityUserFeedSortOption,
    private val isDeleted: Boolean?,
    private val dataTypes: List<AmityPost.DataType>,
    private val feedSources: List<AmityFeedSource>,
    private val matchingOnlyParentPosts: Boolean?,
    private val includeMixedStructure: Boolean,
) {

    fun query(): Flowable<PagingData<AmityPost>> {
        return GetUserFeedUseCase().execute(
            userId, sortOption, isDeleted,
            (matchingOnlyParentPosts ?: dataTypes.isEmpty())
                    || dataTypes.contains(AmityPost.DataType.TEXT),
            feedSources.map { it.value }, dataTypes, includeMixedStructure
        )
    }

    class Builder(private val userId: String) {

        private var sortOption: AmityUserFeedSortOption = AmityUserFeedSortOption.LAST_CREATED
        private var isDeleted: Boolean? = null
        /**
         * Defaults to all eight listed data types, so TEXT is included and the parent-only flag
         * starts true.
         */
        private var dataTypes: List<AmityPost.DataType> = listOf(
            AmityPost.DataType.TEXT,
            AmityPost.DataType.IMAGE,
            AmityPost.DataType.VIDEO,
            AmityPost.DataType.POLL,
            AmityPost.DataType.LIVE_STREAM,
            AmityPost.DataType.FILE,
            AmityPost.DataType.AUDIO,
            AmityPost.DataType.CLIP
        )
        private var feedSources: List<AmityFeedSource> = listOf(AmityFeedSource.USER)
        private var matchingOnlyParentPosts: Boolean? = null
        private var includeMixedStructure: Boolean = false

        fun sortBy(sortOption: AmityUserFeedSortOption) = apply {
            this.sortOption = sortOption
        }

        fun includeDeleted(includeDeleted: Boolean) = apply {
            // true maps to null, which sets no deleted filter; false maps to false, so deleted
            // posts are excluded.
            this.isDeleted = if (includeDeleted) null else false
        }

        fun feedSources(feedSources: List<AmityFeedSource>) = apply {
            this.feedSources = feedSources
        }

        fun matchingOnlyParentPosts(matchingOnlyParentPosts: Boolean) = apply {
            this.matchingOnlyParentPosts = matchingOnlyParentPosts
        }

        fun dataTypes(dataTypes: List<AmityPost.DataType>) = apply {
            this.dataTypes = dataTypes
        }

        fun includeMixedStructure(includeMixedStructure: Boolean) = apply {
            this.includeMixedStructure = includeMixedStructure
        }

        fun build() = AmityUserFeedQuery(
            userId, sortOption, isDeleted, dataTypes,
            feedSources, matchingOnlyParentPosts, includeMixedStructure
        )
    }
}
