/*
 * Deletes a sub-channel by delegating to SubChannelRepository, passing the hardDelete choice
 * through unchanged.
 */
package com.elvivik.socialcloud.sdk.chat.domain.subchannel

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import io.reactivex.rxjava3.core.Completable

internal class DeleteSubChannelUseCase {

    fun execute(subChannelId: String, hardDelete: Boolean): Completable {
        return SubChannelRepository().deleteSubChannel(subChannelId, hardDelete)
    }
}
