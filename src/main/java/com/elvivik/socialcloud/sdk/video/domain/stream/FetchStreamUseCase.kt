/*
 * Refreshes one stream by id through a new StreamRepository; the Completable carries no stream
 * data.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Completable

class FetchStreamUseCase() {
    fun execute(streamId: String): Completable {
        return StreamRepository().fetchStream(streamId)
    }
}
