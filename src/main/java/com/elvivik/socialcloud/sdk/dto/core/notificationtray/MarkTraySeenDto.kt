/*
 * Holds one optional lastTraySeenAt time, which Gson maps to the JSON key of the same name.
 */
package com.elvivik.socialcloud.sdk.dto.core.notificationtray

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class MarkTraySeenDto(
    @SerializedName("lastTraySeenAt")
    val lastTraySeenAt: DateTime? = null
)
