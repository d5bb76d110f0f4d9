package com.elvivik.socialcloud.sdk.core.engine.analytics

/**
 * The kind of object an analytics event is about; [apiKey] is stored with the event and sent as
 * its objectType.
 */
enum class AnalyticsEventContentType(val apiKey: String) {
    POST("post"),
    STORY("story"),
    AD("ad");

    companion object {
        /**
         * Unknown values map to null, so they match no branch of a when over the types.
         */
        fun enumOf(value: String?): AnalyticsEventContentType? {
            return values().find { it.apiKey == value }
        }
    }
}
