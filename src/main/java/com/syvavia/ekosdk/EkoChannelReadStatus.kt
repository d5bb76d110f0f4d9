package com.syvavia.ekosdk

/**
 * Whether the user is currently reading a channel, stored per channel in channel_extra.
 */
enum class EkoChannelReadStatus(val apiKey: String) {
    READING("reading"),
    NOT_READING("notReading");

    companion object {
        /**
         * Null or unknown values read as NOT_READING.
         */
        fun enumOf(value: String?): EkoChannelReadStatus {
            return values().find { it.apiKey == value } ?: NOT_READING
        }
    }
}
