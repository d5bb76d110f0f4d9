/*
 * Maps the stored chat settings row to the public chat settings model. The message preview part is
 * handed to its own mapper, which reads from the same entity.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.chat

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityChatSettings
import com.syvavia.ekosdk.internal.ChatSettingsEntity

class ChatSettingsModelMapper : ModelMapper<ChatSettingsEntity, AmityChatSettings>() {

    override fun map(entity: ChatSettingsEntity): AmityChatSettings {
        return AmityChatSettings(
            entity.enabled,
            entity.isAllowMentionedChannelEnabled,
            MessagePreviewSettingModelMapper().map(entity)
        )
    }
}
