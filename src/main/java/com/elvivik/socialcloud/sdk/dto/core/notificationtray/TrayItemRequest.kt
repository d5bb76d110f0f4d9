/*
 * Request body for one tray item, giving its id and an optional lastSeenAt timestamp, with both
 * fields defaulting to null.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class TrayItemRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("lastSeenAt")
    val lastSeenAt: DateTime? = null
)
