/*
 * Ties one tag name to one message as a Room row keyed by messageId and tagName, so a given tag is
 * stored once per message. Equality, hash and toString use only those two fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

/**
 * One tag of a message; a tag name is unique per message.
 */
@Entity(tableName = "message_tag", primaryKeys = ["messageId", "tagName"])
class EkoMessageTag(val messageId: String, val tagName: String) : EkoTagObject() {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Comparing javaClass rather than using an is check rejects subclasses too, so a.equals(b)
        // and b.equals(a) always agree.
        if (other == null || other.javaClass != javaClass) return false
        other as EkoMessageTag
        return Objects.equal(messageId, other.messageId) && Objects.equal(tagName, other.tagName)
    }

    override fun hashCode(): Int = Objects.hashCode(messageId, tagName)

    override fun toString(): String {
        return MoreObjects.toStringHelper(this)
            .add("messageId", messageId)
            .add("tagName", tagName)
            .toString()
    }
}
