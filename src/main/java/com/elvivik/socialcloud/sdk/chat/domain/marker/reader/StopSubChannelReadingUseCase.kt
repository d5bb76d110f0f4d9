package com.elvivik.socialcloud.sdk.chat.domain.marker.reader

import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerRepository
import io.reactivex.rxjava3.core.Completable

internal class StopSubChannelReadingUseCase {

    fun execute(subChannelId: String): Completable {
        return SubChannelMarkerRepository().stopSubChannelReading(subChannelId)
    }
}
