/*
 * Base handling for community MQTT events. An event is accepted only when its first community is
 * already in the local store. Accepted payloads are written through the community persister on the
 * IO scheduler, and any error is logged.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class CommunityEventListener : MqttEventListener<CommunityListDto>() {
    override val type = CommunityListDto::class

    override fun processEvent(dto: CommunityListDto) {
        // Fire-and-forget: the write is subscribed here and not returned, so the caller never
        // waits for it or sees its result.
        CommunityQueryPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }

    override fun shouldProcessEvent(dto: CommunityListDto): Boolean {
        // A missing list or id gives null, which skips the event.
        val communityId = dto.communities?.first()?.communityId
        return if (communityId == null) false else CommunityLocalDataStore().hasInLocal(communityId)
    }
}
