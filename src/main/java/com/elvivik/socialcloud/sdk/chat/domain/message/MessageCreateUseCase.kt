package com.elvivik.socialcloud.sdk.chat.domain.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable

internal class MessageCreateUseCase {

    /**
     * An uploaded file id takes precedence over a local file uri, as in MessageRepository.
     */
    fun execute(
        subChannelId: String,
        parentId: String?,
        attachmentUrl: Uri?,
        attachmentFileId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionData: List<AmityMentioneeTarget>
    ): Completable {
        return MessageRepository().createMessage(
            subChannelId = subChannelId,
            parentId = parentId,
            fileUri = attachmentUrl,
            fileId = attachmentFileId,
            type = type,
            data = data,
            tags = tags,
            metadata = metadata,
            mentionees = mentionData
        )
    }
}
