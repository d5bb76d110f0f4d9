package com.elvivik.socialcloud.sdk.api.chat.subchannel

import com.elvivik.socialcloud.sdk.chat.domain.subchannel.CreateSubChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.subchannel.DeleteSubChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.subchannel.SubChannelLiveObjectUseCase
import com.elvivik.socialcloud.sdk.chat.domain.subchannel.UpdateSubChannelUseCase
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Holds no state; every method creates a new use case or builder per call.
 */
class AmitySubChannelRepository {

    /**
     * Creates a sub-channel with the given name in the channel.
     */
    fun createSubChannel(channelId: String, name: String): Single<AmitySubChannel> {
        return CreateSubChannelUseCase().execute(channelId, name)
    }

    /**
     * Returns a Flowable stream of the sub-channel with the given ID.
     */
    fun getSubChannel(subChannelId: String): Flowable<AmitySubChannel> {
        return SubChannelLiveObjectUseCase().execute(subChannelId)
    }

    /**
     * Allows to query the sub-channels of a channel.
     */
    fun getSubChannels(channelId: String): AmitySubChannelQuery.Builder {
        return AmitySubChannelQuery.Builder(channelId)
    }

    /**
     * Renames the sub-channel.
     */
    fun editSubChannel(subChannelId: String, name: String): Completable {
        return UpdateSubChannelUseCase().execute(subChannelId, name)
    }

    /**
     * Marks the sub-channel deleted; it stays stored as deleted.
     */
    fun softDeleteSubChannel(subChannelId: String): Completable {
        return DeleteSubChannelUseCase().execute(subChannelId, hardDelete = false)
    }

    /**
     * Deletes the sub-channel for good; later reads of it fail as not found.
     */
    fun hardDeleteSubChannel(subChannelId: String): Completable {
        return DeleteSubChannelUseCase().execute(subChannelId, hardDelete = true)
    }
}
