package com.elvivik.socialcloud.sdk.core.presence

/**
 * Presence settings read from the server. Intervals are in milliseconds; a missing interval
 * arrives as -1.
 */
data class PresenceConfig(
    val isUserEnabled: Boolean,
    val heartbeatSyncInterval: Long,
    val presenceSyncInterval: Long
) {

    /**
     * Syncing runs only when the user has presence enabled and the network gave both intervals.
     */
    val isSyncEnabled: Boolean
        get() = isUserEnabled && heartbeatSyncInterval > 0 && presenceSyncInterval > 0

    companion object {
        /**
         * Milliseconds to wait before fetching the settings again after a failed fetch.
         */
        const val SYNC_CONFIG_RETRY_INTERVAL = 30_000L
    }
}
