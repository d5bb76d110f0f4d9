package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * A batch of recorded activities sent in one call.
 */
@Keep
data class SendAnalyticsEventsRequest(
    val activities: List<AnalyticsEventRequest>
)
