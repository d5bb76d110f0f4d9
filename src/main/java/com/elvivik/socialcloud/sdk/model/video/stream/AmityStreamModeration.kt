/*
 * Holds a stream's moderation record as a parcelable value whose getters return the constructor
 * values as given. Labels that flagged the stream and labels that ended it are kept in separate
 * lists, and either time may be null.
 */
package com.elvivik.socialcloud.sdk.model.video.stream

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The moderation state of a stream: labels that flagged it and labels that ended it.
 */
@Parcelize
data class AmityStreamModeration internal constructor(
    private val moderationId: String,
    private val streamId: String,
    private val flagLabels: List<AmityStreamModerationLabel>,
    private val terminateLabels: List<AmityStreamModerationLabel>,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?
) : Parcelable {

    fun getModerationId(): String = moderationId

    fun getStreamId(): String = streamId

    /**
     * Equality of this data class compares both label lists element by element.
     */
    fun getFlagLabels(): List<AmityStreamModerationLabel> = flagLabels

    fun getTerminateLabels(): List<AmityStreamModerationLabel> = terminateLabels

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt
}
