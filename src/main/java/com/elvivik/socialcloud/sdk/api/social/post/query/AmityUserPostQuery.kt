/*
 * Builds a query for one user's posts and runs it as paged posts through
 * GetUserPostPagingDataUseCase. It keeps a type list under two names, postTypes and dataTypes.
 * query() picks one of them.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetUserPostPagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityUserPostQuery(
    private val userId: String,
    private val sortOption: AmityUserFeedSortOption,
    private val isDeleted: Boolean?,
    @Deprecated("Use dataTypes instead")
    private val postTypes: List<AmityPost.DataType>,
    private val dataTypes: List<AmityPost.DataType> = postTypes,
    private val includeMixedStructure: Boolean,
) {
    fun query(): Flowable<PagingData<AmityPost>>{
        // A non-empty dataTypes wins. Otherwise postTypes is used. For example, types([IMAGE])
        // followed by dataTypes(emptyList()) still queries [IMAGE]. If both lists are empty, an
        // empty list is passed.
        return if(dataTypes.isNotEmpty()){
            GetUserPostPagingDataUseCase().execute(userId, sortOption, isDeleted, dataTypes, includeMixedStructure)
        } else {
            GetUserPostPagingDataUseCase().execute(userId, sortOption, isDeleted, postTypes, includeMixedStructure)
        }
    }

    class Builder(private val userId: String) {

        private var sortOption: AmityUserFeedSortOption = AmityUserFeedSortOption.LAST_CREATED
        private var isDeleted: Boolean? = null
        private var postTypes: List<AmityPost.DataType> = emptyList()
        private var dataTypes: List<AmityPost.DataType> = emptyList()
        private var includeMixedStructure: Boolean = false

        fun sortBy(sortOption: AmityUserFeedSortOption) = apply {
            this.sortOption = sortOption
        }

        fun includeDeleted(includeDeleted: Boolean) = apply {
            this.isDeleted = if (includeDeleted) null else false
        }

        @Deprecated(
            message = "Use types(dataTypes) instead"
        )
        /**
         * Sets both lists, so query() sees the same types whichever branch it takes.
         */
        fun types(postTypes: List<AmityPost.DataType>) = apply {
            this.postTypes = postTypes
            this.dataTypes = postTypes
        }

        /**
         * Changes only dataTypes and leaves any list set through types() as the fallback.
         */
        fun dataTypes(dataTypes: List<AmityPost.DataType>) = apply {
            this.dataTypes = dataTypes
        }

        fun includeMixedStructure(includeMixedStructure: Boolean) = apply {
            this.includeMixedStructure = includeMixedStructure
        }

        fun build() = AmityUserPostQuery(userId, sortOption, isDeleted, postTypes, dataTypes, includeMixedStructure)
    }
}
