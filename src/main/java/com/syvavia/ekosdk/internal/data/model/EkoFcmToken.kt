package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The device's FCM push token. Every instance carries the same id, so table "fcm_token" keeps a
 * single row that each insert replaces.
 */
@Entity(tableName = "fcm_token")
data class EkoFcmToken(
    val token: String
) {
    @PrimaryKey
    var id: String = ID

    companion object {
        const val ID = "FCM_TOKEN_ID"
    }
}
