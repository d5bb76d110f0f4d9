package com.elvivik.socialcloud.sdk.model.core.notificationtray

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A user who took part in a notification tray item: internal id, public user id and when they last
 * acted.
 */
@Parcelize
data class AmityNotificationTrayActor internal constructor(
    val id: String,
    val lastActedAt: DateTime,
    val publicId: String
) : Parcelable
