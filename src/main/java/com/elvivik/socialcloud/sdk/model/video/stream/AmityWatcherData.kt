package com.elvivik.socialcloud.sdk.model.video.stream

import com.google.gson.JsonObject

/**
 * Where to watch a live stream: one url per streaming format, each under
 * `{"<format>": {"url": ...}}` in the stream's watcher data.
 */
class AmityWatcherData internal constructor(private val data: JsonObject) {

    /**
     * The watching url in [format], or null when the stream offers none.
     */
    fun getUrl(format: Format): String? = urlOf(data, format.apiKey)

    enum class Format(val apiKey: String) {
        FLV("flv"),
        HLS("hls"),
        RTMP("rtmp")
    }
}

/**
 * Reads `{"<key>": {"url": ...}}` from a stream data object.
 */
internal fun urlOf(data: JsonObject, key: String): String? {
    val entry = data.get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
    return entry.get("url")?.takeUnless { it.isJsonNull }?.asString
}
