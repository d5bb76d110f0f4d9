/*
 * Maps each kind of viewed content to its API key string and back.
 */
package com.elvivik.socialcloud.sdk.model.core.analytics

enum class AmityViewedType(val apiKey: String) {
    POST("post"),
    STORY("story");

    companion object {
        /**
         * Returns null when no constant's key exactly matches the given string.
         */
        fun enumOf(apiKey: String): AmityViewedType? {
            return values().find { it.apiKey == apiKey }
        }
    }
}
