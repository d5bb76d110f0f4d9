/*
 * Sends a chat message built from a type and JSON payload that each subclass supplies. send reads
 * dataType and data when it is called and passes them to MessageCreateUseCase. It passes them
 * along with the sub-channel, parent, tags, metadata, mentionees and the optional attachment.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import com.elvivik.socialcloud.sdk.chat.domain.message.MessageCreateUseCase
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable

abstract class AmityMessageCreator(
        private val subChannelId: String,
        private val parentId: String?,
        private val metadata: JsonObject? = null,
        val tags: AmityTags = AmityTags(),
        private val mentionees: List<AmityMentioneeTarget> = emptyList(),
        private val attachment: AmityMessageAttachment? = null
) {

    abstract val dataType: AmityMessage.DataType

    abstract val data: JsonObject

    /**
     * The safe casts mean a URL attachment fills only attachmentUrl and a FILE_ID attachment fills
     * only attachmentFileId. With no attachment, or another kind, both are null.
     */
    fun send(): Completable =
            MessageCreateUseCase().execute(
                    subChannelId = subChannelId,
                    parentId = parentId,
                    attachmentUrl = (attachment as? AmityMessageAttachment.URL)?.uri,
                    attachmentFileId = (attachment as? AmityMessageAttachment.FILE_ID)?.fileId,
                    type = dataType.apiKey,
                    data = data,
                    tags = tags,
                    metadata = metadata,
                    mentionData = mentionees
            )
}
