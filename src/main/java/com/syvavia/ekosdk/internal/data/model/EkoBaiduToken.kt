package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The device's Baidu push registration: the app's Baidu api key first, then the token, user id
 * and channel id once Baidu has handed them out. Every instance carries the same id, so table
 * "baidu_token" keeps a single row.
 */
@Entity(tableName = "baidu_token")
data class EkoBaiduToken(
    val apiKey: String
) {
    @PrimaryKey
    var id: String = ID
    var token: String? = null
    var userId: String? = null
    var channelId: String? = null

    /**
     * Compares every column, not only the constructor's apiKey, so a new token counts as a
     * change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EkoBaiduToken) return false
        return apiKey == other.apiKey &&
                id == other.id &&
                token == other.token &&
                userId == other.userId &&
                channelId == other.channelId
    }

    override fun hashCode(): Int {
        return listOf(apiKey, id, token, userId, channelId).hashCode()
    }

    companion object {
        const val ID = "BAIDU_TOKEN_ID"
    }
}
