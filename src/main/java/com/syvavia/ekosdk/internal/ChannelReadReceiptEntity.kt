/*
 * Room row in channel_read_receipt, one per channel, holding two segment counters for that
 * channel. channelId is both the primary key and the value getId returns, and it defaults to a
 * generated ObjectId hex string. equals and hashCode use the same five fields, the counters plus
 * createdAt and updatedAt from EkoObject, so the two stay consistent. internalToString appends
 * those five fields to the helper before delegating to EkoObject.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.amity.types.ObjectId

/**
 * Entity holding the latest segment and latest sync segment of a channel.
 * */
@Entity(tableName = "channel_read_receipt", primaryKeys = ["channelId"])
open class ChannelReadReceiptEntity: EkoObject() {

    var channelId: String = ObjectId.get().toHexString()

    override fun getId(): String {
        return channelId

    }

    /**
     * Starts at 0 on a new instance until stored values are assigned.
     */
    var latestSegment: Int = 0

    /**
     * Also starts at 0, and it is set separately from latestSegment.
     */
    var latestSyncSegment: Int = 0

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other === this) {
            return true
        }

        return other is ChannelReadReceiptEntity &&
                Objects.equal(this.channelId, other.channelId) &&
                Objects.equal(this.latestSegment, other.latestSegment) &&
                Objects.equal(this.latestSyncSegment, other.latestSyncSegment) &&
                Objects.equal(this.createdAt, other.createdAt) &&
                Objects.equal(this.updatedAt, other.updatedAt)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            channelId,
            latestSegment,
            latestSyncSegment,
            createdAt,
            updatedAt
        )
    }

    /**
     * When helper is null nothing is added, and null is still passed to EkoObject.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("channelId", channelId)
            add("latestSegment", latestSegment)
            add("latestSyncSegment", latestSyncSegment)
            add("createdAt", createdAt)
            add("updatedAt", updatedAt)
        }

        return super.internalToString(helper)
    }

}
