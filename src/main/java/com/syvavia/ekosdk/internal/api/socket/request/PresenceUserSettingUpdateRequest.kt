package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Turns sharing the current user's online presence on or off.
 */
@Keep
data class PresenceUserSettingUpdateRequest(
    val enabled: Boolean
)
