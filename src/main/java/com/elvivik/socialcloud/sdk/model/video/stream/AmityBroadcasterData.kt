package com.elvivik.socialcloud.sdk.model.video.stream

import com.google.gson.JsonObject

/**
 * Where a broadcaster publishes a stream to, as found in the stream's broadcaster data
 * `{"url": ...}`.
 */
class AmityBroadcasterData internal constructor(private val data: JsonObject) {

    val url: String?
        get() = data.get("url")?.takeUnless { it.isJsonNull }?.asString
}
