/*
 * Maps notification modules to their string values. enumOf matches exactly and is case-sensitive,
 * so null or an unrecognised value gives UNKNOWN_MODULE.
 */
package com.elvivik.socialcloud.sdk.model.core.notification

enum class AmityUserNotificationModuleName(val value: String) {
    CHAT("chat"),
    SOCIAL("social"),
    VIDEO_STREAMING("video-streaming"),
    UNKNOWN_MODULE("unknown");

    companion object {
        fun enumOf(value: String?): AmityUserNotificationModuleName {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_MODULE
        }
    }
}
