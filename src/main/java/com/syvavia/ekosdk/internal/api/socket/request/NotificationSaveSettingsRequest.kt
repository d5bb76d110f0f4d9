/*
 * Three notification-settings payloads, one per scope, each with a level string whose default
 * names that scope, plus optional push and event settings.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

sealed class NotificationSaveSettingsRequest {
    @Keep
    data class User(
        val isPushNotifiable: Boolean? = false,
        val notifiableEvents: List<NotifiableEventsRequest>? = null,
        val level: String = "user"
    )

    /**
     * Unlike User and Channel, communityId and isPushNotifiable here have no defaults, so callers
     * must supply both.
     */
    @Keep
    data class Community(
        val communityId: String,
        val isPushNotifiable: Boolean,
        val notifiableEvents: List<NotifiableEventsRequest>? = null,
        val level: String = "community"
    )

    @Keep
    data class Channel(
        val channelId: String? = null,
        val isPushNotifiable: Boolean? = false,
        val level: String = "channel"
    )
}
