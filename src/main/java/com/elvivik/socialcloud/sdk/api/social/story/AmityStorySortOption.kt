package com.elvivik.socialcloud.sdk.api.social.story

/**
 * Order of the stories of a target: oldest or newest first.
 */
enum class AmityStorySortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated");

    companion object {
        fun enumOf(apiKey: String?): AmityStorySortOption {
            return values().firstOrNull { it.apiKey == apiKey } ?: FIRST_CREATED
        }
    }
}
