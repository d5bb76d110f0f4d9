/*
 * Fills derived fields onto an AmityUser in place and returns the same instance. It sets the
 * flagged-by-me status, the avatar image and the last heartbeat, and each value is read
 * synchronously from its own use case.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetNowUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.usecase.presence.GetUserPresenceNowUseCase

class UserComposerUseCase : ComposerUseCase() {
    fun execute(user: AmityUser) : AmityUser {
        addFlag(user)
        addAvatar(user)
        addLastHeartbeat(user)
        return user
    }

    private fun addFlag(user: AmityUser) {
        user.flaggedByMe = IsUserFlaggedByMeNowUseCase().execute(user.userId)
    }

    private fun addAvatar(user: AmityUser) {
        val fileId = user.avatarFileId
        // A user without an avatar file id keeps whatever avatar it already holds, because the
        // field is not cleared.
        if (fileId != null) {
            user.avatar = ImageGetNowUseCase().execute(fileId)
        }
    }

    private fun addLastHeartbeat(user: AmityUser) {
        val userPresence = GetUserPresenceNowUseCase().execute(user.userId)
        // If no presence record is found, lastHeartbeat is set to null, which overwrites any
        // earlier value.
        user.lastHeartbeat = userPresence?.lastHeartbeat
    }
}
