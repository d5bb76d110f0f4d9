package com.elvivik.socialcloud.sdk.video.model

/**
 * Resolution a stream is broadcast in; readableName is the name the server takes for it.
 */
enum class AmityBroadcastResolution(val readableName: String) {
    SD_480P("SD"),
    HD_720P("HD"),
    FHD_1080P("FHD")
}
