package com.elvivik.socialcloud.sdk.model.core.user

/**
 * How the current user is registered: as a signed-in user, an anonymous visitor or a bot.
 */
enum class AmityUserType(val apiKey: String) {
    SIGNED_IN("signed-in"),
    VISITOR("visitor"),
    BOT("bot");

    companion object {
        /**
         * An unrecognised key reads as SIGNED_IN.
         */
        fun fromString(value: String): AmityUserType = values().find { it.apiKey == value } ?: SIGNED_IN
    }
}
