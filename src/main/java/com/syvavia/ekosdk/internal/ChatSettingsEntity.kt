/*
 * Stores the chat settings row, with the preview setting kept as the api key string of an
 * AmityMessagePreviewSetting rather than as the enum. Equality and hashing combine the EkoObject
 * fields with the four fields here, so two rows that differ only in updatedAt are still unequal.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityMessagePreviewSetting
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject

/**
 * The network's chat settings. Every entity carries the same settingId, so the table keeps one
 * row.
 */
@Entity(
    tableName = "chat_settings",
    primaryKeys = ["settingId"]
)
class ChatSettingsEntity : EkoObject() {

    var settingId: String = CHAT_SETTINGS_ID
    var enabled: Boolean = false
    var isAllowMentionedChannelEnabled: Boolean = false
    /**
     * Defaults to the NO_MESSAGE_PREVIEW api key. equals compares this as plain text, so an
     * unknown key still counts as a distinct value.
     */
    var messagePreviewSetting: String = AmityMessagePreviewSetting.NO_MESSAGE_PREVIEW.apiKey

    override fun getId(): String = settingId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as ChatSettingsEntity
        return Objects.equal(settingId, other.settingId) &&
                Objects.equal(enabled, other.enabled) &&
                Objects.equal(isAllowMentionedChannelEnabled, other.isAllowMentionedChannelEnabled) &&
                Objects.equal(messagePreviewSetting, other.messagePreviewSetting)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            settingId,
            enabled,
            isAllowMentionedChannelEnabled,
            messagePreviewSetting
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("settingId", settingId)
            add("enabled", enabled)
            add("isAllowMentionedChannelEnabled", isAllowMentionedChannelEnabled)
            add("messagePreviewSetting", messagePreviewSetting)
        }
        return super.internalToString(helper)
    }

    /**
     * getId returns this constant unless settingId is replaced, so the base equality sees the same
     * id for every default instance.
     */
    companion object {
        const val CHAT_SETTINGS_ID = "CHAT_SETTINGS_ID"
    }
}
