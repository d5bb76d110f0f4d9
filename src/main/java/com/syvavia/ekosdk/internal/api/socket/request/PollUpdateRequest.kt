package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Changes the status of a poll, for instance to close it.
 */
@Keep
data class PollUpdateRequest(
    val status: String
)
