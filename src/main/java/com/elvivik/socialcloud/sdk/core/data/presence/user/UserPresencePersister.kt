/*
 * Saves a fetched presence list into the presence store and then into the user store.
 */
package com.elvivik.socialcloud.sdk.core.data.presence.user

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.presence.PresenceLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import io.reactivex.rxjava3.core.Completable

internal class UserPresencePersister : QueryPersister<UserPresenceListDto>() {
    override fun persist(dto: UserPresenceListDto): Completable {
        // andThen starts the user-store save only after the presence save completes, so a failure
        // there skips it. Each store gets its own freshly mapped entity list.
        return PresenceLocalDataStore().saveUserPresence(
            UserPresenceEntityMapper().map(dto.getPresences())
        ).andThen(
            UserLocalDataStore().saveUserPresence(
                UserPresenceEntityMapper().map(dto.getPresences())
            )
        )
    }
}
