/*
 * Holds one row per pair of sub-channel and user, with that user's unread count, mention flag and
 * the segments read to and delivered to. The primary key combines subChannelId and userId, so one
 * sub-channel can have a row for each user. equals, hashCode and internalToString extend the
 * EkoObject versions with all seven fields.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * The current user's read and delivery state in a sub-channel, one row per sub-channel and user.
 */
@Entity(
    tableName = "user_sub_channel_marker",
    primaryKeys = ["subChannelId", "userId"]
)
class UserSubChannelMarkerEntity : EkoObject() {

    var subChannelId: String = ObjectId.get().toHexString()
    var channelId: String = ""
    var userId: String = ""
    var unreadCount: Int = 0
    var readToSegment: Int = 0
    var deliveredToSegment: Int = 0
    var hasMentioned: Boolean = false

    /**
     * Returns only subChannelId, so rows for different users of the same sub-channel report the
     * same id even though their primary keys differ.
     */
    override fun getId(): String = subChannelId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as UserSubChannelMarkerEntity
        return Objects.equal(subChannelId, other.subChannelId) &&
                Objects.equal(channelId, other.channelId) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(unreadCount, other.unreadCount) &&
                Objects.equal(readToSegment, other.readToSegment) &&
                Objects.equal(deliveredToSegment, other.deliveredToSegment) &&
                Objects.equal(hasMentioned, other.hasMentioned)
    }

    /**
     * Covers every field that equals compares, plus the base hash, so equal markers hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            subChannelId,
            channelId,
            userId,
            unreadCount,
            readToSegment,
            deliveredToSegment,
            hasMentioned
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("subChannelId", subChannelId)
            add("channelId", channelId)
            add("userId", userId)
            add("unreadCount", unreadCount)
            add("readToSegment", readToSegment)
            add("deliveredToSegment", deliveredToSegment)
            add("hasMentioned", hasMentioned)
        }
        return super.internalToString(helper)
    }
}
