/*
 * Base for message edits: each subclass supplies data, tags, metadata and mentionees, and apply()
 * hands them with the stored message id to MessageUpdateUseCase, returning its Completable.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.update

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.usecase.message.MessageUpdateUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable

abstract class AmityMessageUpdate(
    private val messageId: String
) {

    internal abstract val data: JsonObject?

    internal abstract val tags: AmityTags?

    internal abstract val metadata: JsonObject?

    internal abstract val mentionees: List<AmityMentioneeTarget>?

    fun apply(): Completable {
        // A new use case is created on each call, and the subclass getters are read at that
        // moment.
        return MessageUpdateUseCase().execute(
                messageId = messageId,
                data = data,
                tags = tags,
                metadata = metadata,
                mentionees = mentionees
        )
    }
}
