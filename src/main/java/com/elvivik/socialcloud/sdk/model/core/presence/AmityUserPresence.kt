package com.elvivik.socialcloud.sdk.model.core.presence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The presence of one user: when the server last received a heartbeat from them.
 */
@Parcelize
data class AmityUserPresence internal constructor(
    internal val userId: String,
    internal val lastHeartbeat: DateTime?
) : Parcelable {

    fun getUserId(): String = userId

    fun getLastHeartbeat(): DateTime? = lastHeartbeat
}
