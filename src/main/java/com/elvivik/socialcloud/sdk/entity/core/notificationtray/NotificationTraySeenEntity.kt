package com.elvivik.socialcloud.sdk.entity.core.notificationtray

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * When the notification tray last had a new item and when the user last looked at it, one row per
 * user. A new entity belongs to the user signed in when it is built.
 */
@Entity(
    tableName = "notificationTraySeen",
    primaryKeys = ["userId"]
)
class NotificationTraySeenEntity : EkoObject() {

    var userId: String = AmityCoreClient.getUserId()
    var lastTrayOccurredAt: DateTime? = null
    var lastTraySeenAt: DateTime? = null

    override fun getId(): String = userId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as NotificationTraySeenEntity
        return Objects.equal(userId, other.userId) &&
                Objects.equal(lastTrayOccurredAt, other.lastTrayOccurredAt) &&
                Objects.equal(lastTraySeenAt, other.lastTraySeenAt)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            userId,
            lastTrayOccurredAt,
            lastTraySeenAt
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("userId", userId)
            add("lastTrayOccurredAt", lastTrayOccurredAt)
            add("lastTraySeenAt", lastTraySeenAt)
        }
        return super.internalToString(helper)
    }
}
