/*
 * Holds a channel type and the options collected by one of the creator builders. On create(),
 * conversations go to the use case that builds a conversation from the option's user ids. Every
 * other type goes to the general create use case, which also receives the type.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel.create

import com.elvivik.socialcloud.sdk.chat.domain.channel.CreateChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.CreateConversationWithUserIdsUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption

import io.reactivex.rxjava3.core.Single

import java.util.Locale

class AmityChannelCreator internal constructor(
        private val channelType: CreationType,
        private val option: ChannelCreateOption) {
    
    enum class CreationType(val apiKey: String) {
        COMMUNITY(AmityChannel.Type.COMMUNITY.apiKey),
        LIVE(AmityChannel.Type.LIVE.apiKey),
        CONVERSATION(AmityChannel.Type.CONVERSATION.apiKey);
        
        companion object {
            fun enumOf(value: String): CreationType {
                // The input is lowercased with Locale.ROOT before it is compared to each apiKey.
                // Any value that matches nothing falls back to COMMUNITY rather than failing.
                return values().firstOrNull { it.apiKey == value.lowercase(Locale.ROOT) } ?: COMMUNITY
            }
        }

    }

    fun create(): Single<AmityChannel> {
        // Only CONVERSATION takes this path, and its use case is given the option alone, without
        // the type.
        return if(channelType == CreationType.CONVERSATION)
            createConversation(option)
        else createChannel(channelType, option)
    }

    private fun createChannel(channelType: CreationType, option: ChannelCreateOption): Single<AmityChannel> {
       return CreateChannelUseCase().execute(channelType, option)
    }

    private fun createConversation(option: ChannelCreateOption): Single<AmityChannel> {
        return CreateConversationWithUserIdsUseCase().execute(option)
    }
    
}
