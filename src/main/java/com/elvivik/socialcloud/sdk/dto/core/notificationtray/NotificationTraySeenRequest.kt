/*
 * Internal request body that sends one required lastSeenAt timestamp, which Gson writes under that
 * JSON name.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

internal data class NotificationTraySeenRequest(
    @SerializedName("lastSeenAt")
    val lastSeenAt: DateTime
)
