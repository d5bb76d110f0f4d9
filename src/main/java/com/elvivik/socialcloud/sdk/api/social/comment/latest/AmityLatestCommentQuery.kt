/*
 * Queries the newest comment on a post or a content item. The Builder stores the target and a
 * reply filter, and build() fixes them into an immutable query. query() passes them to
 * LatestCommentQueryUseCase and returns its Single.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.latest

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.LatestCommentQueryUseCase
import io.reactivex.rxjava3.core.Single

/**
 * A class that represents latest comment query
 */
class AmityLatestCommentQuery internal constructor(
    private val referenceId: String,
    private val referenceType: String,
    private val isFilterByParentId: Boolean
) {

    /**
     * Execute latest comment query
     *
     * @return a Single of [AmityComment]
     */
    fun query(): Single<AmityComment> {
        return LatestCommentQueryUseCase().execute(
            referenceId,
            referenceType,
            isFilterByParentId
        )
    }

    /**
     * Builder to build [AmityLatestCommentQuery]
     */
    class Builder {

        /**
         * Both lateinit ids must be set before build(), because reading an unset one throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var referenceId: String
        private lateinit var referenceType: String
        private var isFilterByParentId: Boolean = false

        /**
         * Set referenceType, (post/content)
         */
        internal fun referenceType(referenceType: String): Builder {
            this.referenceType = referenceType
            return this
        }

        /**
         * Set postId or contentId
         */
        internal fun referenceId(referenceId: String): Builder {
            this.referenceId = referenceId
            return this
        }

        fun includeReplies(includeReplies: Boolean): Builder {
            // Stored inverted: including replies means not filtering by parent id, so
            // includeReplies(false) sets the filter to true. The default of false includes
            // replies.
            this.isFilterByParentId = !includeReplies
            return this
        }

        fun build(): AmityLatestCommentQuery {
            return AmityLatestCommentQuery(referenceId, referenceType, isFilterByParentId)
        }
    }
}
