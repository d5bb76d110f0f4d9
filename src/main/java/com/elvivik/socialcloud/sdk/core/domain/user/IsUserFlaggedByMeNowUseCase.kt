/*
 * Returns the FlagRepository's immediate Boolean for whether the given user is flagged by me,
 * creating a new repository on each call.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.flag.FlagRepository

class IsUserFlaggedByMeNowUseCase {
    fun execute(userId: String): Boolean {
        return FlagRepository().isUserFlaggedByMeNow(userId)
    }
}
