/*
 * Creates a stream broadcaster by passing the title, description, resolution, optional thumbnail
 * file id and secure flag to a new StreamRepository, returning its Single of a string pair.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import io.reactivex.rxjava3.core.Single

class CreateStreamBroadcasterUseCase() {
    fun execute(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null,
        isSecure: Boolean? = null
    ): Single<Pair<String, String?>> {
        return StreamRepository().createStreamBroadcaster(title, description, resolution, thumbnailFileId, isSecure)
    }
}
