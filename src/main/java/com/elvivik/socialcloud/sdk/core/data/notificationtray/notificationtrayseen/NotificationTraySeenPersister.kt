/*
 * Saves one seen-state DTO by mapping it to an entity and storing it through the local data store;
 * nothing is saved until the returned Completable is subscribed.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTraySeenDto

import io.reactivex.rxjava3.core.Completable

class NotificationTraySeenPersister : QueryPersister<NotificationTraySeenDto>() {

    override fun persist(dto: NotificationTraySeenDto): Completable {
        return NotificationTraySeenLocalDataStore()
            .saveNotificationTraySeen(NotificationTraySeenEntityMapper().map(listOf(dto)).first())
    }
}
