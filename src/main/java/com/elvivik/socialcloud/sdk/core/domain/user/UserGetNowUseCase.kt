/*
 * Reads a user synchronously and, when one is found, enriches it in place before returning it. A
 * missing user returns null without any composing.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser

class UserGetNowUseCase {
    fun execute(userId: String): AmityUser? {
        val user = UserRepository().getUserNow(userId)
        user?.let { UserComposerUseCase().execute(it) }
        return user
    }
}
