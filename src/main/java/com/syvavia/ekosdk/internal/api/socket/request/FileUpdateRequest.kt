package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep

/**
 * Changes the alternative text of an uploaded file.
 */
@Keep
data class FileUpdateRequest(
    val altText: String
)
