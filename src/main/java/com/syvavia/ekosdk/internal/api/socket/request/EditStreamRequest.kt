package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.google.gson.JsonObject

/**
 * Changes of a stream. Null fields are left out of the body, so they stay as they are.
 */
@Keep
data class EditStreamRequest(
    val streamId: String,
    val title: String? = null,
    val description: String? = null,
    val metadata: JsonObject? = null,
    val thumbnailFileId: String? = null,
    val channelEnabled: Boolean? = null
)
