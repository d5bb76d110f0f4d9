package com.syvavia.ekosdk.internal.usecase.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import com.elvivik.socialcloud.sdk.model.core.presence.AmityUserPresence
import io.reactivex.rxjava3.core.Single

internal class GetUserPresencesUseCase {

    /**
     * Fetches the presences from the server; they are stored locally before they are emitted.
     */
    fun execute(userIds: List<String>): Single<List<AmityUserPresence>> {
        return PresenceRepository().getUserPresences(userIds)
    }
}
