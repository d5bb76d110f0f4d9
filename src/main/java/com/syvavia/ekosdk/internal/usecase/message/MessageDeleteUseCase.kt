/*
 * Deletes one message by id through the message repository and returns its Completable unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import io.reactivex.rxjava3.core.Completable

internal class MessageDeleteUseCase {

    fun execute(messageId: String): Completable {
        return MessageRepository().deleteMessage(messageId)
    }
}
