/*
 * Listens for "marker.user-sync" and writes every payload through the marker user sync persister
 * on the IO scheduler, with no filtering.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.marker.sync.MarkerUserSyncPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.MarkerUserSyncDto
import io.reactivex.rxjava3.schedulers.Schedulers

class MarkerUserSync : MqttEventListener<MarkerUserSyncDto>() {
    override val type = MarkerUserSyncDto::class

    override fun processEvent(dto: MarkerUserSyncDto) {
        // Subscribed here and not returned, so the caller is not blocked.
        MarkerUserSyncPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError {
                // Only this fixed message is logged; the throwable itself is not passed to the
                // log.
                AmityLog.e("Fail to persist marker.user-sync events")
            }
            .subscribe()
    }

    override fun shouldProcessEvent(dto: MarkerUserSyncDto): Boolean {
        return true
    }

    override val eventName: String
        get() = "marker.user-sync"
}
