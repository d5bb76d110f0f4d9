package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Flowable

class StreamReactorUseCase {

    /**
     * Streams of the given statuses changed after this call, newest first, read from the cache.
     */
    fun execute(statuses: List<String>): Flowable<AmityStream> {
        return StreamRepository().getLatestSteam(statuses)
    }
}
