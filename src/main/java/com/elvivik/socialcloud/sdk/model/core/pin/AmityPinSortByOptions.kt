package com.elvivik.socialcloud.sdk.model.core.pin

/**
 * The order of a pinned post list.
 */
enum class AmityPinSortByOptions(val apiKey: String) {
    /**
     * Most recently pinned first.
     */
    LAST_PINNED("lastPinned"),

    /**
     * Most recently created post first.
     */
    LAST_CREATED("lastCreated");

    companion object {
        /**
         * A null or unrecognised key reads as LAST_PINNED.
         */
        fun enumOf(value: String?): AmityPinSortByOptions = values().find { it.apiKey == value } ?: LAST_PINNED
    }
}
