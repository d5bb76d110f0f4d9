/*
 * Converts message preview and sub-channel data from server DTOs into the MessagePreview and
 * SubChannelInfo models, then into MessagePreviewEntity rows. toMesssagePreview and
 * toSubChannelInfo build the models, mapSubChannelInfoToMessagePreview pairs each preview with its
 * sub-channel, and map flattens each pair into one entity.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.preview

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.MessagePreviewDto
import com.syvavia.ekosdk.internal.api.dto.SubChannelDto
import com.syvavia.ekosdk.internal.api.dto.SubChannelInfoDto
import com.syvavia.ekosdk.internal.data.model.MessagePreview
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import com.syvavia.ekosdk.internal.data.model.SubChannelInfo

class MessagePreviewEntityMapper : EntityMapper<Pair<MessagePreview, SubChannelInfo>, MessagePreviewEntity>() {

    override fun map(list: List<Pair<MessagePreview, SubChannelInfo>>): List<MessagePreviewEntity> {
        return list.map { map(it) }
    }

    fun mapSubChannelInfoToMessagePreview(
        messagePreviews: List<MessagePreview>,
        subChannelInfos: List<SubChannelInfo>
    ): List<Pair<MessagePreview, SubChannelInfo>> {
        // Output follows the order of messagePreviews. A preview whose sub-channel is absent from
        // subChannelInfos is dropped, and if several infos share a sub-channel id, the first one
        // wins. Example: previews A (sub-channel s1) and B (s2) with infos [s1] give [(A, s1)].
        return messagePreviews.fold(mutableListOf(), { acc, messagePreview ->
            subChannelInfos.firstOrNull {
                it.subChannelId == messagePreview.subChannelId
            }?.let {
                acc.add(Pair(messagePreview, it))
            }
            acc
        })
    }

    fun map(data: Pair<MessagePreview, SubChannelInfo>): MessagePreviewEntity {
        // The sub-channel name and update time come from the second element. Every other field
        // comes from the preview, including createdAt and updatedAt, which are set in apply. So
        // the entity's updatedAt and subChannelUpdatedAt can differ.
        return MessagePreviewEntity(
            messagePreviewId = data.first.messagePreviewId,
            dataType = data.first.dataType,
            data = data.first.data,
            channelId = data.first.channelId,
            subChannelId = data.first.subChannelId,
            subChannelName = data.second.subChannelName,
            subChannelUpdatedAt = data.second.updatedAt,
            creatorId = data.first.creatorId,
            isDeleted = data.first.isDeleted,
            segment = data.first.segment
        ).apply {
            this.createdAt = data.first.createdAt
            this.updatedAt = data.first.updatedAt
        }
    }

    fun toMesssagePreview(message: EkoMessageDto): MessagePreview {
        // A full message DTO supplies messageId as the preview id, type as dataType and userId as
        // creatorId.
        return MessagePreview(
            messagePreviewId = message.messageId,
            dataType = message.type,
            data = message.data,
            channelId = message.channelId,
            subChannelId = message.subChannelId,
            creatorId = message.userId,
            isDeleted = message.isDeleted,
            segment = message.segment,
            createdAt = message.createdAt,
            updatedAt = message.updatedAt
        )
    }

    fun toMesssagePreview(message: MessagePreviewDto): MessagePreview {
        return MessagePreview(
            messagePreviewId = message.messagePreviewId,
            dataType = message.dataType,
            data = message.data,
            channelId = message.channelId,
            subChannelId = message.subChannelId,
            creatorId = message.creatorId,
            isDeleted = message.isDeleted,
            segment = message.segment,
            createdAt = message.createdAt,
            updatedAt = message.updatedAt
        )
    }

    fun toSubChannelInfo(subChannel: SubChannelDto): SubChannelInfo? {
        // A sub-channel without an id yields null and so can never be paired. A missing name
        // becomes an empty string.
        return subChannel.subChannelId?.let {
            SubChannelInfo(
                subChannelId = it,
                subChannelName = subChannel.name.orEmpty(),
                updatedAt = subChannel.updatedAt
            )
        }
    }

    fun toSubChannelInfo(subChannel: SubChannelInfoDto): SubChannelInfo {
        return SubChannelInfo(
            subChannelId = subChannel.subChannelId,
            subChannelName = subChannel.subChannelName,
            updatedAt = subChannel.updatedAt,
        )
    }
}
