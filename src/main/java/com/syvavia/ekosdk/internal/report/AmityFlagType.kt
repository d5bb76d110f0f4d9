/*
 * Maps flag reasons to their API strings; lookup by string falls back to SPAM when no constant's
 * apiKey matches, including for unknown input.
 */
package com.syvavia.ekosdk.internal.report

enum class AmityFlagType(val value: String) {
    SPAM("spam"),
    HATE_SPEECH("hate_speech");

    var apiKey = ""

    init {
        this.apiKey = value
    }

    companion object {
        fun mapTypeByValue(value: String): AmityFlagType {
            for (valueItem in values()) {
                if (valueItem.apiKey == value) {
                    return valueItem
                }
            }
            return SPAM
        }
    }
}
