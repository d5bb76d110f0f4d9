package com.elvivik.socialcloud.sdk.model.core.ad

/**
 * Where in the app an ad may be shown.
 */
enum class AmityAdPlacement(val value: String) {
    FEED("feed"),
    STORY("story"),
    COMMENT("comment"),
    CHAT("chat"),
    CHATLIST("chatlist");

    companion object {
        /**
         * Returns null for an unrecognised placement.
         */
        fun enumOf(value: String?): AmityAdPlacement? = values().find { it.value == value }
    }
}
