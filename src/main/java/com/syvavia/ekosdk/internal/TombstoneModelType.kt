package com.syvavia.ekosdk.internal

/**
 * The kind of object a tombstone stands for; [apiKey] is what the tombstone table stores, so ids
 * of different kinds never match each other's tombstones.
 */
enum class TombstoneModelType(val apiKey: String) {
    POST("post"),
    COMMUNITY("community"),
    SUB_CHANNEL("subChannel"),
    NOTIFICATION_TRAY_SEEN("notificationTraySeen"),
    CHANNEL("channel"),
    MESSAGE("message"),
    USER("user");

    companion object {
        fun enumOf(value: String?): TombstoneModelType? {
            return values().find { it.apiKey == value }
        }
    }
}
