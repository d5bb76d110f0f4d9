/*
 * Carries two optional tray timestamps that Gson reads from JSON by their serialized names.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Both timestamps are nullable and default to null.
 */
data class NotificationTraySeenDto(
    @SerializedName("lastTrayOccurredAt")
    val lastTrayOccurredAt: DateTime? = null,
    @SerializedName("lastTraySeenAt")
    val lastTraySeenAt: DateTime? = null
)
