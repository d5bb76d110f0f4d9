/*
 * Looks up a stream moderation by id through a new StreamRepository and returns its nullable
 * result unchanged.
 */
package com.elvivik.socialcloud.sdk.video.domain.moderation

import com.elvivik.socialcloud.sdk.model.video.stream.AmityStreamModeration
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository

class StreamModerationGetUseCase {
    fun execute(moderationId: String): AmityStreamModeration?{
        return StreamRepository().getStreamModeration(moderationId)
    }
}
