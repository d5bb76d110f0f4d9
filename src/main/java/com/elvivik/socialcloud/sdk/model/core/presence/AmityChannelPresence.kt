package com.elvivik.socialcloud.sdk.model.core.presence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The presences of the synced members of one channel.
 */
@Parcelize
data class AmityChannelPresence internal constructor(
    private val channelId: String,
    private val userPresences: List<AmityUserPresence>
) : Parcelable {

    fun getChannelId(): String = channelId

    fun getUserPresences(): List<AmityUserPresence> = userPresences
}
