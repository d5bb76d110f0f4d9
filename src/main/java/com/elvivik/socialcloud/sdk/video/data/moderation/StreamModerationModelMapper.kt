/*
 * Turns stored moderation entities into public AmityStreamModeration models, parsing each JSON
 * label array into typed labels.
 */
package com.elvivik.socialcloud.sdk.video.data.moderation

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStreamModeration
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStreamModerationLabel
import com.google.gson.JsonArray
import org.joda.time.DateTime

internal class StreamModerationModelMapper : ModelMapper<StreamModerationEntity, AmityStreamModeration>() {

    override fun map(entity: StreamModerationEntity): AmityStreamModeration {
        // A missing updatedAt falls back to createdAt, so a record never updated reports its
        // creation time as its update time.
        return AmityStreamModeration(
            moderationId = entity.moderationId,
            streamId = entity.streamId,
            flagLabels = convertToLabels(entity.flagLabels),
            terminateLabels = convertToLabels(entity.terminateLabels),
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt ?: entity.createdAt
        )
    }

    /**
     * A null array yields an empty list. Each element must be an object with string fields
     * category and detectedAt, and Joda DateTime parses detectedAt as an ISO string. A non-object
     * element, a missing field or an unparsable time throws.
     */
    private fun convertToLabels(labels: JsonArray?): List<AmityStreamModerationLabel> {
        return labels?.map {
            val label = it.asJsonObject.run {
                AmityStreamModerationLabel(
                    category = get("category").asString,
                    detectedAt = DateTime(get("detectedAt").asString)
                )
            }
            label
        } ?: emptyList()
    }
}
