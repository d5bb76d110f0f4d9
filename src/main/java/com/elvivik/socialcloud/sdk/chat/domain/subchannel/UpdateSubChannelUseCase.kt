/*
 * Renames a sub-channel by delegating to SubChannelRepository.updateSubChannel with the new name.
 */
package com.elvivik.socialcloud.sdk.chat.domain.subchannel

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import io.reactivex.rxjava3.core.Completable

internal class UpdateSubChannelUseCase {

    fun execute(subChannelId: String, name: String): Completable {
        return SubChannelRepository().updateSubChannel(subChannelId, name)
    }
}
