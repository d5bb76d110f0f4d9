package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * Whether push notifications should be registered for a user on a device; one row per
 * (userId, deviceId) in table "push_config". The state column holds [State.apiKey].
 */
@Entity(tableName = "push_config", primaryKeys = ["userId", "deviceId"])
data class EkoPushConfig(
    var userId: String = "",
    var deviceId: String = "",
    var state: State = State.UNREGISTERED
) {

    enum class State(val apiKey: String) {
        REGISTERED("registered"),
        UNREGISTERED("unregistered");

        companion object {
            /**
             * Unknown or null text reads as UNREGISTERED.
             */
            @JvmStatic
            fun enumOf(value: String?): State {
                return values().find { it.apiKey == value } ?: UNREGISTERED
            }
        }
    }
}
