/*
 * Stores one row per user with that user's total unread count, mention flag and time of last sync,
 * keyed by userId. Equality, hashing and string output extend the EkoObject versions with these
 * four fields.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * The current user's unread total over all channels, as the server last reported it at lastSyncAt.
 */
@Entity(
    tableName = "user_marker",
    primaryKeys = ["userId"]
)
class UserMarkerEntity : EkoObject() {

    var userId: String = ""
    var unreadCount: Int = 0
    /**
     * Defaults to the moment of construction, so two markers built at different times differ here
     * unless lastSyncAt is assigned.
     */
    var lastSyncAt: DateTime = DateTime.now()
    var hasMentioned: Boolean = false

    override fun getId(): String = userId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as UserMarkerEntity
        return Objects.equal(userId, other.userId) &&
                Objects.equal(unreadCount, other.unreadCount) &&
                Objects.equal(lastSyncAt, other.lastSyncAt) &&
                Objects.equal(hasMentioned, other.hasMentioned)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            userId,
            unreadCount,
            lastSyncAt,
            hasMentioned
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("userId", userId)
            add("unreadCount", unreadCount)
            add("lastSyncAt", lastSyncAt)
            add("hasMentioned", hasMentioned)
        }
        return super.internalToString(helper)
    }
}
