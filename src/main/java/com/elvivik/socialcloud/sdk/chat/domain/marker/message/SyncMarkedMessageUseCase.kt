package com.elvivik.socialcloud.sdk.chat.domain.marker.message

import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.syvavia.ekosdk.internal.api.dto.MarkedMessageDto
import io.reactivex.rxjava3.core.Completable

internal class SyncMarkedMessageUseCase {

    /**
     * Someone marked the listed messages, so their read and delivered counts are fetched again
     * and stored; an event naming no message does nothing.
     */
    fun execute(dto: MarkedMessageDto): Completable {
        return if (dto.messageIds.isEmpty()) {
            Completable.complete()
        } else {
            MessageMarkerRepository().fetchMessageMarker(dto.messageIds)
        }
    }
}
