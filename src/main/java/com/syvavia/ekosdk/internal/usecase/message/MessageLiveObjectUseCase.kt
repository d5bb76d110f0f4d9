/*
 * Fits messages into the generic live object use case by supplying the message repository, the
 * message composer and the message tombstone type.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

internal class MessageLiveObjectUseCase : LiveObjectUseCase<EkoMessageEntity, AmityMessage>() {

    /**
     * A new repository is made on each call.
     */
    override fun createRepository(): AmityObjectRepository<EkoMessageEntity, AmityMessage> {
        return MessageRepository()
    }

    /**
     * The model is composed through the message composer, and the result may be null.
     */
    override fun composeModel(model: AmityMessage): AmityMessage? {
        return MessageComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.MESSAGE
    }
}
