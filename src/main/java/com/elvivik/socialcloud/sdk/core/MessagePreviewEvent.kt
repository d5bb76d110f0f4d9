/*
 * Defines the events that flow on the message preview event bus and that the engine dispatches by
 * type. The message and sub-channel events carry the DTOs their handlers read, and the setting
 * change carries the new preview setting. The companion helpers group events by kind.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.model.chat.settings.AmityMessagePreviewSetting
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.SubChannelDto

sealed class MessagePreviewEvent {
    class MessageCreated(val message: EkoMessageDto, val subChannel: SubChannelDto) : MessagePreviewEvent()
    class MessageUpdated(val message: EkoMessageDto, val subChannel: SubChannelDto) : MessagePreviewEvent()
    class MessageDeleted(val message: EkoMessageDto, val subChannel: SubChannelDto) : MessagePreviewEvent()
    class SubChannelUpdated(val subChannel: SubChannelDto) : MessagePreviewEvent()
    class SubChannelDeleted(val subChannel: SubChannelDto) : MessagePreviewEvent()
    class MessagePreviewSettingChange(val messagePreviewSetting: AmityMessagePreviewSetting) : MessagePreviewEvent()

    companion object {
        /**
         * True only for created, updated and deleted message events.
         */
        fun isMessageEvent(event: MessagePreviewEvent): Boolean {
            return event is MessageCreated || event is MessageUpdated || event is MessageDeleted
        }
            
        fun isSubChannelEvent(event: MessagePreviewEvent): Boolean {
            return event is SubChannelUpdated || event is SubChannelDeleted
        }
    }

}
