package com.elvivik.socialcloud.sdk.streamapi

/**
 * What a player needs of a stream: whether it is live, its resolution, where it is broadcast to,
 * and the URLs to watch it at (the live URL, or the recordings once it ended; null otherwise).
 */
data class PartialStreamData(
    val streamId: String,
    val isLive: Boolean,
    val resolution: String,
    val broadcasterUrl: String?,
    val watchingUrls: List<String>?
)
