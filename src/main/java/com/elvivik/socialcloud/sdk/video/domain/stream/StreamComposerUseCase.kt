package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.domain.moderation.StreamModerationGetUseCase

/**
 * Resolves a stream's linked ids into objects, changing the given stream in place: its creator,
 * thumbnail, moderation and child streams.
 */
class StreamComposerUseCase : ComposerUseCase() {

    fun execute(stream: AmityStream): AmityStream {
        addUser(stream)
        addThumbnail(stream)
        addModeration(stream)
        addChildStreams(stream)
        return stream
    }

    private fun addUser(stream: AmityStream) {
        stream.user = UserGetUseCase().execute(stream.getCreatorId())
    }

    private fun addThumbnail(stream: AmityStream) {
        stream.thumbnailId?.let { stream.thumbnailImage = ImageGetUseCase().execute(it) }
    }

    private fun addModeration(stream: AmityStream) {
        stream.moderation = StreamModerationGetUseCase().execute(stream.moderationId)
    }

    /**
     * Child streams come from the cache and are composed the same way.
     */
    private fun addChildStreams(stream: AmityStream) {
        val childStreamIds = stream.getChildStreamIds()
        if (childStreamIds.isNotEmpty()) {
            stream.childStreams = StreamRepository().getStreamByIds(childStreamIds).map { execute(it) }
        }
    }
}
