package com.syvavia.ekosdk.internal.usecase.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import com.elvivik.socialcloud.sdk.model.core.presence.AmityUserPresence

internal class GetUserPresenceNowUseCase {

    /**
     * Reads the local store on the calling thread; null when nothing is stored for the user.
     */
    fun execute(userId: String): AmityUserPresence? {
        return PresenceRepository().getUserPresenceNow(userId)
    }
}
