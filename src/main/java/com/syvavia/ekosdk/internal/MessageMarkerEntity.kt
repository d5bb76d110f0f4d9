/*
 * Keeps one row per message in message_marker, keyed by messageId. The read and delivered counts
 * take part in equals and hashCode alongside the EkoObject fields.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * How many members have read and received a message.
 */
@Entity(
    tableName = "message_marker",
    primaryKeys = ["messageId"]
)
class MessageMarkerEntity : EkoObject() {

    /**
     * A fresh ObjectId hex string until the marker's message id is set.
     */
    var messageId: String = ObjectId.get().toHexString()
    var subChannelId: String = ""
    var readCount: Int = 0
    var deliveredCount: Int = 0

    override fun getId(): String = messageId

    override fun equals(other: Any?): Boolean {
        // After the base class and timestamp check, the counts decide equality, so a change in
        // either count makes the two entities differ.
        if (!super.equals(other)) return false
        other as MessageMarkerEntity
        return Objects.equal(messageId, other.messageId) &&
                Objects.equal(subChannelId, other.subChannelId) &&
                Objects.equal(readCount, other.readCount) &&
                Objects.equal(deliveredCount, other.deliveredCount)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            messageId,
            subChannelId,
            readCount,
            deliveredCount
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("messageId", messageId)
            add("subChannelId", subChannelId)
            add("readCount", readCount)
            add("deliveredCount", deliveredCount)
        }
        return super.internalToString(helper)
    }
}
