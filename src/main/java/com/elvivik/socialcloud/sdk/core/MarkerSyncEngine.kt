package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel

/**
 * Decides which channels take part in marker sync (read markers and unread counts).
 */
object MarkerSyncEngine {

    /**
     * Only conversation and community channels keep markers; live and broadcast channels, and
     * unknown types, do not.
     */
    fun isMarkerSyncSupport(channelType: String?): Boolean {
        return when (AmityChannel.Type.enumOf(channelType)) {
            AmityChannel.Type.CONVERSATION, AmityChannel.Type.COMMUNITY -> true
            else -> false
        }
    }
}
