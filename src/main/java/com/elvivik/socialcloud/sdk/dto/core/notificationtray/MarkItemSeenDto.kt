/*
 * Holds one optional lastSeenAt time, which Gson maps from the JSON key of the same name.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class MarkItemSeenDto(
    @SerializedName("lastSeenAt")
    val lastSeenAt: DateTime? = null
)
