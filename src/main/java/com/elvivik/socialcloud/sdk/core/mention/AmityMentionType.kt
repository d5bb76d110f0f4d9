package com.elvivik.socialcloud.sdk.core.mention

/**
 * The kind of a mention, under the key the server uses for it.
 */
enum class AmityMentionType(val apiKey: String) {
    USER("user"),
    CHANNEL("channel");

    companion object {
        /**
         * Returns null for a null or unrecognised key.
         */
        fun enumOf(value: String?): AmityMentionType? = values().find { it.apiKey == value }
    }
}
