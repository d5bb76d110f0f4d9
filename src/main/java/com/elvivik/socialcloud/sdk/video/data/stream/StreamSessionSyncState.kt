/*
 * Three sync stages, each carrying a lowercase string key.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

enum class StreamSessionSyncState(val key: String) {
    PENDING("pending"),

    SYNCING("syncing"),

    SYNCED("synced")
}
