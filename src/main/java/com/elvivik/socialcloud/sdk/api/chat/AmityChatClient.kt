package com.elvivik.socialcloud.sdk.api.chat

import com.elvivik.socialcloud.sdk.api.chat.channel.AmityChannelRepository
import com.elvivik.socialcloud.sdk.api.chat.message.AmityMessageRepository
import com.elvivik.socialcloud.sdk.api.chat.presence.AmityChannelPresenceRepository
import com.elvivik.socialcloud.sdk.api.chat.subchannel.AmitySubChannelRepository
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityChatSettings
import com.syvavia.ekosdk.internal.usecase.user.GetChatSettingsUseCase

import io.reactivex.rxjava3.core.Flowable

/**
 * Entry point for chat features. Each new...Repository call returns a new object rather than a
 * shared one. Settings come from GetChatSettingsUseCase as a Flowable, so callers get a stream of
 * values, not a single read.
 */
object AmityChatClient {
    /**
     * Returns a [AmityChannelRepository] that allows to manage channel relevant functionality from the client side
     * @return A [AmityChannelRepository] for AmityChannel
     */
    fun newChannelRepository() = AmityChannelRepository()

    /**
     * Returns a [AmitySubChannelRepository] that allows to manage sub-channel relevant functionality from the client side
     * @return A [AmitySubChannelRepository] for AmityChannel
     */
    fun newSubChannelRepository() = AmitySubChannelRepository()

    /**
     * Returns a [AmityMessageRepository] that allows to perform message-related operations.
     * @return A [AmityMessageRepository] for interacting with messages.
     */
    fun newMessageRepository() = AmityMessageRepository()

    /**
     * Returns a [AmityChannelPresenceRepository] that allows to perform channel presence-related operations.
     * @return A [AmityChannelPresenceRepository] for interacting with channel presence.
     */
    fun newChannelPresenceRepository() = AmityChannelPresenceRepository()

    /**
     * Returns chat feature settings of current client
     */
    fun getSettings(): Flowable<AmityChatSettings> = GetChatSettingsUseCase().execute()
}
