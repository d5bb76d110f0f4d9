package com.elvivik.socialcloud.sdk.chat.domain.marker.message

import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerEntityOptimisticMapper
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.core.Completable

internal class OptimisticCreateMessageMarkerUseCase {

    /**
     * A freshly sent message gets a zero-count marker at once, so its read and delivered counts
     * exist before the server reports any. Only messages of channel types with marker sync get one.
     */
    fun execute(messageQueryDto: MessageQueryDto): Completable {
        if (!CoreClient.isUnreadCountEnable()) {
            return Completable.complete()
        }
        val messages = messageQueryDto.messages
            .filter { MarkerSyncEngine.isMarkerSyncSupport(it.channelType) }
        return if (messages.isEmpty()) {
            Completable.complete()
        } else {
            MessageMarkerRepository()
                .saveLocalMessageMarkers(MessageMarkerEntityOptimisticMapper().map(messages))
        }
    }
}
