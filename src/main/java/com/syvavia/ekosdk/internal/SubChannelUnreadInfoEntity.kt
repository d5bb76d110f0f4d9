/*
 * Keeps the current user's unread state for one sub-channel as a single row keyed by subChannelId,
 * with channelId naming its parent channel. Deletion is recorded in the isDeleted flag on the row.
 * equals, hashCode and internalToString each extend the EkoObject versions with all eight fields,
 * so a difference in any one of them makes two instances unequal.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * The current user's unread state in a sub-channel: the unread count and mention flag, and the
 * segments read to, last sent and last mentioning the user.
 */
@Entity(
    tableName = "sub_channel_unread_info",
    primaryKeys = ["subChannelId"]
)
class SubChannelUnreadInfoEntity : EkoObject() {

    /**
     * Defaults to a newly generated hex id, so an instance has a key of its own even before the
     * real sub-channel id is assigned.
     */
    var subChannelId: String = ObjectId.get().toHexString()
    /**
     * Defaults to an empty string rather than null, so the column always holds a non-null value.
     */
    var channelId: String = ""
    var unreadCount: Int = 0
    var isMentioned: Boolean = false
    var readToSegment: Int = 0
    var lastSegment: Int = 0
    var lastMentionSegment: Int = 0
    var isDeleted: Boolean = false

    override fun getId(): String = subChannelId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as SubChannelUnreadInfoEntity
        return Objects.equal(subChannelId, other.subChannelId) &&
                Objects.equal(channelId, other.channelId) &&
                Objects.equal(unreadCount, other.unreadCount) &&
                Objects.equal(isMentioned, other.isMentioned) &&
                Objects.equal(readToSegment, other.readToSegment) &&
                Objects.equal(lastSegment, other.lastSegment) &&
                Objects.equal(lastMentionSegment, other.lastMentionSegment) &&
                Objects.equal(isDeleted, other.isDeleted)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            subChannelId,
            channelId,
            unreadCount,
            isMentioned,
            readToSegment,
            lastSegment,
            lastMentionSegment,
            isDeleted
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("subChannelId", subChannelId)
            add("channelId", channelId)
            add("unreadCount", unreadCount)
            add("isMentioned", isMentioned)
            add("readToSegment", readToSegment)
            add("lastSegment", lastSegment)
            add("lastMentionSegment", lastMentionSegment)
            add("isDeleted", isDeleted)
        }
        return super.internalToString(helper)
    }
}
