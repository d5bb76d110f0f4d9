package com.elvivik.socialcloud.sdk.api.chat.presence

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.presence.PresenceSyncEngine
import com.elvivik.socialcloud.sdk.model.core.presence.AmityChannelPresence

import io.reactivex.rxjava3.core.Flowable

/**
 * Public API for channel presence management.
 *
 * Enables clients to start/stop live updates of channel presence
 * for channels their users are currently viewing.
 */
class AmityChannelPresenceRepository {

    /**
     * The engine is looked up on every access and may be null. The calls below then do nothing,
     * and the presence stream falls back to an empty Flowable that completes without emitting.
     */
    private val presenceSyncEngine: PresenceSyncEngine?
        get() = CoreClient.getPresenceSyncEngine()

    /**
     * Start live presence updates for a specific channel.
     *
     * Call this when the user enters/opens a channel screen.
     * Does nothing when no presence sync engine is available.
     *
     * @param channelId The channel ID to sync presence for.
     * @param viewId The view the sync is registered under.
     */
    fun syncChannelPresence(channelId: String, viewId: String = "amity-global") {
        // Sync and unsync default to the same viewId, so calls that omit it pair up.
        presenceSyncEngine?.syncChannelPresence(channelId, viewId)
    }

    /**
     * Stop live presence updates for a specific channel.
     *
     * Call this when the user leaves/closes a channel screen.
     *
     * @param channelId The channel ID to stop syncing.
     * @param viewId The view the sync is registered under.
     */
    fun unsyncChannelPresence(channelId: String, viewId: String = "amity-global") {
        presenceSyncEngine?.unsyncChannelPresence(channelId, viewId)
    }

    /**
     * Stop live presence updates for all synced channels.
     */
    fun unsyncAllChannelPresence() {
        // This covers every synced channel, whatever viewId each was registered under.
        presenceSyncEngine?.unsyncAllChannelPresence()
    }

    /**
     * Observe live presence updates for all currently synced channels.
     */
    val syncingChannelPresence: Flowable<List<AmityChannelPresence>>
        get() = presenceSyncEngine?.getSyncingChannelPresence() ?: Flowable.empty()
}
