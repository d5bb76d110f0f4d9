package com.elvivik.socialcloud.sdk.model.chat.settings

/**
 * How the network shows message previews on channels and sub-channels.
 */
enum class AmityMessagePreviewSetting(val apiKey: String) {
    NO_MESSAGE_PREVIEW("no-message-preview"),
    MESSAGE_PREVIEW_INCLUDE_DELETED("message-preview-include-deleted"),
    MESSAGE_PREVIEW_NOT_INCLUDE_DELETED("message-preview-not-include-deleted");

    companion object {
        /**
         * An unrecognised key reads as NO_MESSAGE_PREVIEW.
         */
        fun fromString(value: String?): AmityMessagePreviewSetting {
            return values().find { it.apiKey == value } ?: NO_MESSAGE_PREVIEW
        }
    }
}
