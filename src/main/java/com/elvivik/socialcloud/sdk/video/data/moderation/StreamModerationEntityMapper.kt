/*
 * Converts stream moderation DTOs into Room entities one-to-one, keeping list order; the list
 * override applies the private single-item copy to each element.
 */
package com.elvivik.socialcloud.sdk.video.data.moderation

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.video.StreamModerationDto
import com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity

internal class StreamModerationEntityMapper : EntityMapper<StreamModerationDto, StreamModerationEntity>() {

    override fun map(list: List<StreamModerationDto>): List<StreamModerationEntity> =
        list.map { map(it) }

    /**
     * Copies the six fields unchanged; the label arrays keep their raw JSON form here and are
     * parsed into typed labels only by the model mapper.
     */
    private fun map(from: StreamModerationDto): StreamModerationEntity {
        return StreamModerationEntity().apply {
            streamId = from.streamId
            moderationId = from.moderationId
            flagLabels = from.flagLabels
            terminateLabels = from.terminateLabels
            createdAt = from.createdAt
            updatedAt = from.updatedAt
        }
    }

}
