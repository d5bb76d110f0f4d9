/*
 * Repository for the current user's tray seen state. fetchAndSave pulls it from the server and
 * persists it, the cache methods read or watch the local row, and the model mapper turns entities
 * into AmityNotificationTraySeen. markTraySeen tells the server first, then updates the local seen
 * time from its reply.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayRemoteDataStore
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTraySeen

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import org.joda.time.DateTime

class NotificationTraySeenRepository : AmityObjectRepository<NotificationTraySeenEntity, AmityNotificationTraySeen>() {

    /**
     * objectId is not used, because the remote call takes no id; the server reply goes straight to
     * the persister.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return NotificationTrayRemoteDataStore().getNotificationTraySeen()
            .flatMapCompletable { response ->
                NotificationTraySeenPersister().persist(response)
            }
            .onErrorResumeNext { throwable ->
                Completable.error(throwable)
            }
    }

    /**
     * Blocks until the local read finishes, returning null if nothing is cached.
     */
    override fun queryFromCache(objectId: String): NotificationTraySeenEntity? {
        return NotificationTraySeenLocalDataStore().getNotificationTraySeen()
    }

    override fun mapper(): ModelMapper<NotificationTraySeenEntity, AmityNotificationTraySeen> {
        return NotificationTraySeenModelMapper()
    }

    /**
     * Watches the row of the user logged in when this is called, not objectId.
     */
    override fun observeFromCache(objectId: String): Flowable<NotificationTraySeenEntity> {
        return NotificationTraySeenLocalDataStore().observe(AmityCoreClient.getUserId())
    }

    fun markTraySeen(): Completable {
        return NotificationTrayRemoteDataStore().markTraySeen()
            .flatMapCompletable { response ->
                NotificationTraySeenLocalDataStore().updateNotificationTraySeen(response.lastTraySeenAt ?: DateTime.now())
            }
            .onErrorResumeNext { throwable ->
                Completable.error(throwable)
            }
    }
}
