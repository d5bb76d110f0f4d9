/*
 * Maps user search match types to their string keys.
 */
package com.elvivik.socialcloud.sdk.api.core.user.search

enum class AmityUserSearchMatchType(val value: String) {
    DEFAULT("default"),
    PARTIAL("partial")
    ;
    companion object {
        /**
         * Exact match on value; null or unknown keys, such as "full", give DEFAULT.
         */
        fun enumOf(apiKey: String?): AmityUserSearchMatchType {
            return AmityUserSearchMatchType.values().firstOrNull { it.value == apiKey } ?: AmityUserSearchMatchType.DEFAULT
        }
    }
}
