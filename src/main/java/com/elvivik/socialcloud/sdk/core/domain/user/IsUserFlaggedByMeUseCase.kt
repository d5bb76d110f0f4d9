/*
 * Returns FlagRepository's isUserFlaggedByMe Boolean for the given user id, creating a new
 * repository on each call rather than reusing one.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.flag.FlagRepository

class IsUserFlaggedByMeUseCase {

    fun execute(userId: String): Boolean {
        return FlagRepository().isUserFlaggedByMe(userId)
    }
}
