/*
 * Exposes a stream as a Flowable of composed AmityStream objects, passing each entity the
 * repository emits for the id through StreamComposerUseCase. An empty id fails at once with an
 * ITEM_NOT_FOUND AmityException and never reaches the repository.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Flowable

class GetStreamUseCase() {
    fun execute(streamId: String): Flowable<AmityStream> {
        return if (streamId.isEmpty()) {
            Flowable.error(
                AmityException.create("stream not found", null, AmityError.ITEM_NOT_FOUND)
            )
        } else {
            StreamRepository().observeStream(streamId).map { streamEntity ->
                StreamComposerUseCase().execute(streamEntity)
            }
        }
    }
}
