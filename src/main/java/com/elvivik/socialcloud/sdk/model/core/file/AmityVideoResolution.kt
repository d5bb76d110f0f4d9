package com.elvivik.socialcloud.sdk.model.core.file

/**
 * A transcoded rendition of a video or clip, under the key the server uses for it.
 */
enum class AmityVideoResolution(val apiKey: String) {
    RES_1080("1080p"),
    RES_720("720p"),
    RES_480("480p"),
    RES_360("360p"),
    ORIGINAL("original");

    companion object {
        /**
         * Returns null for a null or unrecognised key.
         */
        fun enumOf(apiKey: String?): AmityVideoResolution? = values().firstOrNull { it.apiKey == apiKey }
    }
}
