/*
 * Holds one row per sub-channel recording the last segment number of its messages, keyed by
 * subChannelId. equals, hashCode and internalToString each extend the EkoObject versions with the
 * same three fields.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * The last message segment of a sub-channel.
 */
@Entity(
    tableName = "sub_channel_marker",
    primaryKeys = ["subChannelId"]
)
class SubChannelMarkerEntity : EkoObject() {

    /**
     * Starts as a newly generated hex id, so a fresh instance has its own primary key until a real
     * sub-channel id is assigned.
     */
    var subChannelId: String = ObjectId.get().toHexString()
    var channelId: String = ""
    var lastSegment: Int = 0

    override fun getId(): String = subChannelId

    override fun equals(other: Any?): Boolean {
        // Fields are compared only when base-class equality holds; otherwise the result is false
        // at once.
        if (!super.equals(other)) return false
        other as SubChannelMarkerEntity
        return Objects.equal(subChannelId, other.subChannelId) &&
                Objects.equal(channelId, other.channelId) &&
                Objects.equal(lastSegment, other.lastSegment)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            subChannelId,
            channelId,
            lastSegment
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("subChannelId", subChannelId)
            add("channelId", channelId)
            add("lastSegment", lastSegment)
        }
        return super.internalToString(helper)
    }
}
