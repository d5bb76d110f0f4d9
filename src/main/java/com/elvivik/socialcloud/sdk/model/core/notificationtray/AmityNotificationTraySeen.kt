package com.elvivik.socialcloud.sdk.model.core.notificationtray

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.NotificationTraySeenRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The seen state of the current user's notification tray as a whole.
 */
@Parcelize
data class AmityNotificationTraySeen internal constructor(
    private val userId: String,
    private val lastTrayOccurredAt: DateTime?,
    private val lastTraySeenAt: DateTime?,
    private val isSeen: Boolean
) : Parcelable {

    fun getUserId(): String = userId

    fun getLastTrayOccurredAt(): DateTime? = lastTrayOccurredAt

    fun getLastTraySeenAt(): DateTime? = lastTraySeenAt

    /**
     * Whether the tray was seen after its last item occurred.
     */
    fun isSeen(): Boolean = isSeen

    /**
     * Marks the whole tray as seen.
     */
    fun markSeen(): Completable = NotificationTraySeenRepository().markTraySeen()
}
