/*
 * Creates a stream through StreamRepository, then turns the returned id into a composed
 * AmityStream through GetStreamUseCase, so callers get the whole stream rather than only its id.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class CreateStreamUseCase() {
    fun execute(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null,
        metadata: JsonObject? = null,
        isSecure: Boolean? = null,
        channelEnabled: Boolean? = null,
        parentStreamId: String? = null,
    ): Single<AmityStream> {
        // The repository takes metadata before resolution, unlike this method's parameter order.
        // firstOrError keeps only the first stream emitted and fails if none arrives.
        return StreamRepository()
            .createStream(title, description, metadata, resolution, thumbnailFileId, isSecure, channelEnabled, parentStreamId)
            .flatMap { streamId ->
                GetStreamUseCase().execute(streamId).firstOrError()
            }
    }
}
