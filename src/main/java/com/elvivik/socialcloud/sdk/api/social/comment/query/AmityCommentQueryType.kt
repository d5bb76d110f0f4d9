/*
 * Starts a comment query Builder with the reference type and id already set for a post, a story or
 * a content item. The caller then adds the optional parameters and calls build().
 */
package com.elvivik.socialcloud.sdk.api.social.comment.query

import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType

class AmityCommentQueryType {

    fun post(postId: String): AmityCommentQuery.Builder {
        return AmityCommentQuery.Builder()
                .referenceType(AmityCommentReferenceType.POST.value)
                .referenceId(postId)
    }

    fun story(storyId: String): AmityCommentQuery.Builder {
        return AmityCommentQuery.Builder()
                .referenceType(AmityCommentReferenceType.STORY.value)
                .referenceId(storyId)
    }

    fun content(contentId: String): AmityCommentQuery.Builder {
        return AmityCommentQuery.Builder()
                .referenceType(AmityCommentReferenceType.CONTENT.value)
                .referenceId(contentId)
    }
}
