package com.elvivik.socialcloud.sdk.api.social.storytarget

/**
 * Which story targets the global story feed lists, by the seen state of their stories.
 */
enum class AmityGlobalStoryTargetsQueryOption(val apiKey: String) {
    ALL("all"),
    SEEN("seen"),
    UNSEEN("unseen");

    companion object {
        fun enumOf(apiKey: String?): AmityGlobalStoryTargetsQueryOption {
            return values().firstOrNull { it.apiKey == apiKey } ?: ALL
        }
    }
}
