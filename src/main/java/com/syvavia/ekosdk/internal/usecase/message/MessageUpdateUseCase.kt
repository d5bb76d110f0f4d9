/*
 * Updates a message's data, tags, metadata and mentionees through the message repository.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable

internal class MessageUpdateUseCase {

    fun execute(
        messageId: String,
        data: JsonObject?,
        tags: AmityTags?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Completable {
        // Each nullable argument is passed on as given, and what a null means is left to the
        // repository.
        return MessageRepository().updateMessage(messageId, data, tags, metadata, mentionees)
    }
}
