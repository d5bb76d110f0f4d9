/*
 * Turns a stored chat settings entity into the public message preview setting by parsing its
 * messagePreviewSetting string with AmityMessagePreviewSetting.fromString.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.chat

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityMessagePreviewSetting
import com.syvavia.ekosdk.internal.ChatSettingsEntity

class MessagePreviewSettingModelMapper  : ModelMapper<ChatSettingsEntity, AmityMessagePreviewSetting>() {
    override fun map(settings: ChatSettingsEntity): AmityMessagePreviewSetting {
        return AmityMessagePreviewSetting.fromString(settings.messagePreviewSetting)
    }
}
