/*
 * Starts comment creation by choosing what the comment is attached to. post, story and content
 * each return a Builder that holds the matching reference type and id, plus the optional commentId
 * given at construction. The Builder can add a parent id, and with() passes all four values to
 * AmityCommentCreationType.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.create

import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType

class AmityCommentCreationTarget(
        private val commentId: String? = null
) {

    fun post(postId: String): Builder {
        return Builder(AmityCommentReferenceType.POST.value, postId, commentId)
    }

    fun story(storyId: String): Builder {
        return Builder(AmityCommentReferenceType.STORY.value, storyId, commentId)
    }

    fun content(contentId: String): Builder {
        return Builder(AmityCommentReferenceType.CONTENT.value, contentId, commentId)
    }

    class Builder(
            private val referenceType: String,
            private val referenceId: String,
            private val commentId: String? = null
    ) {

        private var parentId: String? = null

        /**
         * Accepts null, which clears any parent id set earlier.
         */
        fun parentId(parentId: String?) = apply {
            this.parentId = parentId
        }

        fun with(): AmityCommentCreationType {
            return AmityCommentCreationType(referenceType, referenceId, parentId, commentId)
        }
    }

}
