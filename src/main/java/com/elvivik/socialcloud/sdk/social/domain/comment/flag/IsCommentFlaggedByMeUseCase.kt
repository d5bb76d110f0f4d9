/*
 * Reports whether the current user has flagged the given comment, asking a new FlagRepository on
 * each call.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment.flag

import com.elvivik.socialcloud.sdk.core.data.flag.FlagRepository

class IsCommentFlaggedByMeUseCase {
    fun execute(commentId: String): Boolean {
        return FlagRepository().isCommentFlaggedByMe(commentId)
    }
}
