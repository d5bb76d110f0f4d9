package com.syvavia.ekosdk

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.common.base.Objects

/**
 * Local-only state of a channel: whether it is being read, and the read and mention segments
 * reached on this device before the server confirms them.
 */
@Entity(tableName = "channel_extra")
open class EkoChannelExtra(
    /**
     * Nullable because joined channel queries build an extra holding only the segment columns.
     */
    @PrimaryKey var channelId: String?
) : EkoObject() {

    var readStatus: EkoChannelReadStatus? = EkoChannelReadStatus.NOT_READING

    var localReadToSegment: Int = 0

    var localLastMentionedSegment: Int = 0

    override fun getId(): String = channelId ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != javaClass) return false
        other as EkoChannelExtra
        return Objects.equal(channelId, other.channelId)
                && readStatus == other.readStatus
                && localReadToSegment == other.localReadToSegment
                && localLastMentionedSegment == other.localLastMentionedSegment
    }

    override fun hashCode(): Int {
        return Objects.hashCode(channelId, readStatus, localReadToSegment, localLastMentionedSegment)
    }
}
