package com.elvivik.socialcloud.sdk.model.video.stream

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A moderation label raised on a stream: the content category detected and when.
 */
@Parcelize
data class AmityStreamModerationLabel internal constructor(
    private val category: String,
    private val detectedAt: DateTime
) : Parcelable {

    fun getCategory(): String = category

    fun getDetectedAt(): DateTime = detectedAt
}
