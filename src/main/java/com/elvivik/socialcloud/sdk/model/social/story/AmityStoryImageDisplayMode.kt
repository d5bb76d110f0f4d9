package com.elvivik.socialcloud.sdk.model.social.story

/**
 * How an image story fills the screen.
 */
enum class AmityStoryImageDisplayMode(val apiKey: String) {
    FIT("fit"),
    FILL("fill");

    companion object {
        /**
         * A null or unrecognised key reads as FIT.
         */
        fun enumOf(value: String?): AmityStoryImageDisplayMode = values().find { it.apiKey == value } ?: FIT
    }
}
