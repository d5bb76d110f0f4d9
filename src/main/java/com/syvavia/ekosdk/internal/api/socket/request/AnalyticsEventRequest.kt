package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * One recorded activity on an object (a post or story view, a link click, ...) and when it
 * happened.
 */
@Keep
data class AnalyticsEventRequest(
    val objectId: String,
    val objectType: String,
    val activity: String,
    val timestamp: DateTime,
    val metadata: JsonObject? = null
)
