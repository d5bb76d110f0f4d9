/*
 * Parameters for creating a stream; title, description and resolution are required, others default
 * to null.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

/**
 * Plain class: no generated equals or copy.
 */
class CreateStreamRequest(
        val title: String,
        val description: String,
        val resolution: String,
        val metadata: JsonObject? = null,
        val thumbnailFileId: String? = null,
        val isSecure: Boolean? = null,
        val channelEnabled: Boolean? = null,
        val parentStreamId: String? = null
)
