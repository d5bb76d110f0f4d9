/*
 * Holds one channel's row in the channel_unread table, keyed by channelId. equals and hashCode
 * both start from the EkoObject versions, so two entities match only when they are of the same
 * class, share createdAt and updatedAt, and agree on every field here. expiresAt takes part in
 * neither check. toString lists these fields ahead of the shared ones.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * Unread state of one channel: its unread count and mention flag, the segment the user read to,
 * the channel's last segment and the last segment that mentioned the user.
 */
@Entity(
    tableName = "channel_unread",
    primaryKeys = ["channelId"]
)
class ChannelUnreadEntity : EkoObject() {

    /**
     * Each new entity gets a fresh ObjectId hex string, so it has a distinct key until the real
     * channel id is assigned.
     */
    var channelId: String = ObjectId.get().toHexString()
    var unreadCount: Int = 0
    var isMentioned: Boolean = false
    var readToSegment: Int? = null
    var lastSegment: Int = 0
    var lastMentionedSegment: Int? = null
    var isDeleted: Boolean = false

    override fun getId(): String = channelId

    override fun equals(other: Any?): Boolean {
        // The base check returns true only for an object of exactly this class, so the cast below
        // cannot fail.
        if (!super.equals(other)) return false
        other as ChannelUnreadEntity
        return Objects.equal(channelId, other.channelId) &&
                Objects.equal(unreadCount, other.unreadCount) &&
                Objects.equal(isMentioned, other.isMentioned) &&
                Objects.equal(readToSegment, other.readToSegment) &&
                Objects.equal(lastSegment, other.lastSegment) &&
                Objects.equal(lastMentionedSegment, other.lastMentionedSegment) &&
                Objects.equal(isDeleted, other.isDeleted)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            channelId,
            unreadCount,
            isMentioned,
            readToSegment,
            lastSegment,
            lastMentionedSegment,
            isDeleted
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("channelId", channelId)
            add("unreadCount", unreadCount)
            add("isMentioned", isMentioned)
            add("readToSegment", readToSegment)
            add("lastSegment", lastSegment)
            add("lastMentionedSegment", lastMentionedSegment)
            add("isDeleted", isDeleted)
        }
        return super.internalToString(helper)
    }
}
