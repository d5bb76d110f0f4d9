/*
 * Chat settings: an enabled flag, false by default, plus optional mention and message-preview
 * settings.
 */
package com.syvavia.ekosdk.internal.api.dto

data class ChatSettingsDto(
        val enabled: Boolean = false,
        val mention: EkoMentionSettingsDto? = null,
        val messagePreview: MessagePreviewSettingDto? = null
) : EkoObjectDto()
