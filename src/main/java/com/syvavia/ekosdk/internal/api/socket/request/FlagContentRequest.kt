package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Why content is flagged: a reason key, and free text for the "Others" reason.
 */
@Keep
data class FlagContentRequest(
    val reason: String? = null,
    val details: String? = null
)
