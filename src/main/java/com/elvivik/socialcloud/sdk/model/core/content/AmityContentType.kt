/*
 * Maps content kinds to string keys, and enumOf returns the exactly matching constant or null.
 */
package com.elvivik.socialcloud.sdk.model.core.content

enum class AmityContentType(val apiKey: String) {
    VIDEO("video"),
    TEXT("text");

    companion object {
        fun enumOf(value: String): AmityContentType? =
            values().firstOrNull { it.apiKey == value }
    }
}
