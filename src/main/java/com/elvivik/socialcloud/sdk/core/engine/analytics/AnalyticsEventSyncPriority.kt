package com.elvivik.socialcloud.sdk.core.engine.analytics

/**
 * How soon a captured analytics event is sent: HIGH events go out shortly after capture, LOW
 * events wait for the less frequent batch.
 */
enum class AnalyticsEventSyncPriority(val apiKey: String) {
    HIGH("high"),
    LOW("low");

    companion object {
        fun enumOf(value: String?): AnalyticsEventSyncPriority {
            return values().find { it.apiKey == value } ?: LOW
        }
    }
}
