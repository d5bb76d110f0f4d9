/*
 * Ends video streaming for a stream id by delegating to a new StreamRepository and returning its
 * Completable.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Completable

class DisposeStreamBroadcasterUseCase() {
    fun execute(streamId: String): Completable {
        return StreamRepository().disposeVideoStreaming(streamId)
    }
}
