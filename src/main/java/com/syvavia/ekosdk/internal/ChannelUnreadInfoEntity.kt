/*
 * Keeps one row per channel in channel_unread_info with a count and a mention flag. Comparing,
 * hashing and printing work as in the other EkoObject entities: the base fields decide equality
 * first, then the three fields here.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * How many unread messages the current user has in a channel and whether one of them mentions the
 * user.
 */
@Entity(
    tableName = "channel_unread_info",
    primaryKeys = ["channelId"]
)
class ChannelUnreadInfoEntity : EkoObject() {

    var channelId: String = ObjectId.get().toHexString()
    var unreadCount: Int = 0
    var isMentioned: Boolean = false

    override fun getId(): String = channelId

    override fun equals(other: Any?): Boolean {
        // Null and any other class are rejected before the cast, so the cast only ever sees a
        // ChannelUnreadInfoEntity.
        if (!super.equals(other)) return false
        other as ChannelUnreadInfoEntity
        return Objects.equal(channelId, other.channelId) &&
                Objects.equal(unreadCount, other.unreadCount) &&
                Objects.equal(isMentioned, other.isMentioned)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            channelId,
            unreadCount,
            isMentioned
        )
    }

    /**
     * A null helper skips these fields, and the base then prints only id and the timestamps.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("channelId", channelId)
            add("unreadCount", unreadCount)
            add("isMentioned", isMentioned)
        }
        return super.internalToString(helper)
    }
}
