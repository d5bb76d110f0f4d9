/*
 * Flags one message with the given reason through the message repository; errors and completion
 * arrive through the returned Completable.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import io.reactivex.rxjava3.core.Completable

internal class FlagMessageUseCase {

    fun execute(messageId: String, reason: AmityContentFlagReason): Completable {
        return MessageRepository().flagMessage(messageId, reason)
    }
}
