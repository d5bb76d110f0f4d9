/*
 * Builds the public AmityStream model from a stored EkoStreamEntity. Most fields are copied one to
 * one, the raw status goes through AmityStream.Status.enumOf, and defaults stand in where the
 * entity holds null.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream

class StreamModelMapper : ModelMapper<EkoStreamEntity, AmityStream>(){

    override fun map(entity: EkoStreamEntity): AmityStream {
        // A null userId becomes an empty string, and a null isParent counts as a parent (true). A
        // null childStreamIds becomes an empty list. childStreams always starts empty here, and
        // thumbnailFileId is exposed as thumbnailId.
        return AmityStream(
            streamId = entity.streamId,
            moderationId = entity.moderationId,
            status = AmityStream.Status.enumOf(entity.status),
            title = entity.title,
            description = entity.description,
            resolution = entity.resolution,
            watcherData = entity.watcherData,
            broadcasterData = entity.broadcasterData,
            recordings = entity.recordings,
            thumbnailId = entity.thumbnailFileId,
            userId = entity.userId ?: "",
            metadata = entity.metadata,
            isDeleted = entity.isDeleted,
            referenceId = entity.referenceId,
            referenceType = entity.referenceType,
            targetId = entity.targetId,
            targetType = entity.targetType,
            postId = entity.postId,
            channelId = entity.channelId,
            channelEnabled = entity.channelEnabled,
            isParent = entity.isParent ?: true,
            parentStreamId = entity.parentStreamId,
            childStreamIds = entity.childStreamIds ?: listOf(),
            childStreams = listOf(),
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
