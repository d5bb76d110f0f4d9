/*
 * Starts a latest-comment query builder for either a post or a content item, setting the matching
 * reference type and the given id.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.latest

import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType

class AmityLatestCommentQueryType internal constructor() {

    fun post(postId: String) = AmityLatestCommentQuery.Builder()
            .referenceType(AmityCommentReferenceType.POST.value)
            .referenceId(postId)

    fun content(contentId: String) = AmityLatestCommentQuery.Builder()
            .referenceType(AmityCommentReferenceType.CONTENT.value)
            .referenceId(contentId)
}
