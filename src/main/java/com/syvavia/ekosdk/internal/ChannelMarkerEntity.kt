/*
 * Room row in channel_marker, keyed by channelId together with userId, holding one user's unread
 * count, deleted flag and mention flag for a channel. getId returns only channelId, so rows for
 * different users of the same channel share an id. equals and hashCode use the same seven fields,
 * including createdAt and updatedAt from EkoObject, so the two stay consistent. internalToString
 * adds those seven fields to the helper before delegating to EkoObject.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.amity.types.ObjectId

@Entity(tableName = "channel_marker", primaryKeys = ["channelId", "userId"])
open class ChannelMarkerEntity: EkoObject() {

    /**
     * Defaults to a newly generated ObjectId hex string, so a new instance has a non-empty key
     * before real data is assigned.
     */
    var channelId: String = ObjectId.get().toHexString()

    override fun getId(): String {
        return channelId
    }

    var userId = ""

    var unreadCount = 0

    var isDeleted = false

    var hasMentioned = false

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other === this) {
            return true
        }

        return other is ChannelMarkerEntity &&
                Objects.equal(this.channelId, other.channelId) &&
                Objects.equal(this.userId, other.userId) &&
                Objects.equal(this.unreadCount, other.unreadCount) &&
                Objects.equal(this.isDeleted, other.isDeleted) &&
                Objects.equal(this.createdAt, other.createdAt) &&
                Objects.equal(this.updatedAt, other.updatedAt) &&
                Objects.equal(this.hasMentioned, other.hasMentioned)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            channelId,
            userId,
            unreadCount,
            isDeleted,
            createdAt,
            updatedAt,
            hasMentioned
        )
    }

    /**
     * When helper is null nothing is added, and null is still passed to the superclass.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("channelId", channelId)
            add("userId", userId)
            add("unreadCount", unreadCount)
            add("isDeleted", isDeleted)
            add("createdAt", createdAt)
            add("updatedAt", updatedAt)
            add("hasMentioned", hasMentioned)
        }

        return super.internalToString(helper)
    }

}
