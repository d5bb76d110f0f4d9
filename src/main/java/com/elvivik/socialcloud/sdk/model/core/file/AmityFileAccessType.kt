/*
 * Maps access-type strings to enum values.
 */
package com.elvivik.socialcloud.sdk.model.core.file

enum class AmityFileAccessType(val apiKey: String) {

    PUBLIC("public"),

    NETWORK("network");

    companion object {
        const val apiKey = "accessType"

        /**
         * Inside this function, apiKey means the parameter, not the companion constant, and any
         * unmatched string gives PUBLIC.
         */
        fun enumOf(apiKey: String): AmityFileAccessType {
            return values().firstOrNull { apiKey == it.apiKey } ?: return PUBLIC
        }
    }
}
