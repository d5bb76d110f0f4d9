/*
 * Sets whether a stream's channel is enabled through StreamRepository, then loads the composed
 * AmityStream for the id the edit returns, keeping only the first emission.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Single

class EditStreamUseCase {
    fun execute(
        streamId: String,
        channelEnabled: Boolean,
    ): Single<AmityStream> {
        return StreamRepository()
            .editStream(streamId, channelEnabled)
            .flatMap { id ->
                GetStreamUseCase().execute(id).firstOrError()
            }
    }
}
