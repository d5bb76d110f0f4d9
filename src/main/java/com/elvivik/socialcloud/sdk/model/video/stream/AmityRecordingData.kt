package com.elvivik.socialcloud.sdk.model.video.stream

import com.google.gson.JsonObject

/**
 * One recording of an ended stream: one url per file format, each under
 * `{"<format>": {"url": ...}}`.
 */
class AmityRecordingData internal constructor(private val data: JsonObject) {

    /**
     * The recording url in [format], or null when the recording has none.
     */
    fun getUrl(format: Format): String? = urlOf(data, format.apiKey)

    enum class Format(val apiKey: String) {
        FLV("flv"),
        MP4("mp4"),
        M3U8("m3u8")
    }
}
