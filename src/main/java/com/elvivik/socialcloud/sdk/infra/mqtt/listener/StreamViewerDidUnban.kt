package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamListDto
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.video.data.stream.StreamQueryPersister
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Sent to a viewer whose ban from the streams in the payload was lifted: they are stored, then marked
 * not banned for this user.
 */
class StreamViewerDidUnban : StreamEventListener() {
    override val eventName: String
        get() = "video-streaming.viewerDidUnban"

    override fun processEvent(dto: EkoStreamListDto) {
        val streamIds = dto.streams?.mapNotNull { it.streamId } ?: emptyList()
        StreamQueryPersister()
            .persist(dto)
            .andThen(Completable.concat(streamIds.map { StreamRepository().setStreamIsBanned(it, false) }))
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }
}
