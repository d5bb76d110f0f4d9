package com.syvavia.ekosdk.internal.api.mapper

import com.elvivik.socialcloud.sdk.model.chat.settings.AmityMessagePreviewSetting
import com.syvavia.ekosdk.internal.ChatSettingsEntity
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import com.syvavia.ekosdk.internal.api.dto.MessagePreviewSettingDto

internal interface EkoChatSettingsMapper : EkoObjectMapper<ChatSettingsDto, ChatSettingsEntity> {

    /**
     * The entity keeps its fixed setting id, so every mapped setting replaces the one row. A
     * missing mention setting reads as not allowed, a missing preview setting as no preview.
     */
    override fun map(dto: ChatSettingsDto): ChatSettingsEntity {
        return ChatSettingsEntity().also {
            it.enabled = dto.enabled
            it.isAllowMentionedChannelEnabled = dto.mention?.isAllowMentionedChannel ?: false
            it.messagePreviewSetting = messagePreviewSetting(dto.messagePreview).apiKey
            it.createdAt = dto.createdAt
            it.updatedAt = dto.updatedAt
        }
    }

    private fun messagePreviewSetting(setting: MessagePreviewSettingDto?): AmityMessagePreviewSetting {
        return when {
            setting == null || !setting.enabled -> AmityMessagePreviewSetting.NO_MESSAGE_PREVIEW
            setting.isIncludeDeleted -> AmityMessagePreviewSetting.MESSAGE_PREVIEW_INCLUDE_DELETED
            else -> AmityMessagePreviewSetting.MESSAGE_PREVIEW_NOT_INCLUDE_DELETED
        }
    }

    companion object {
        val MAPPER: EkoChatSettingsMapper = object : EkoChatSettingsMapper {}
    }
}
