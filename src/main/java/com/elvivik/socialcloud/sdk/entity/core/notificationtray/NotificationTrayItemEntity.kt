/*
 * Room entity for one notification tray item, keyed by notificationId. Its columns are mutable
 * properties set after construction. equals, hashCode and internalToString each cover the same
 * sixteen fields on top of EkoObject's own, so a new column has to be added to all three, or equal
 * rows may hash apart or print incompletely.
 */
package com.elvivik.socialcloud.sdk.entity.core.notificationtray

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * One item of the notification tray. daySegment groups items by day; lastSeenAt after
 * lastOccurredAt means the item was seen.
 */
@Entity(
    tableName = "notificationTrayItem",
    primaryKeys = ["notificationId"]
)
class NotificationTrayItemEntity : EkoObject() {

    /**
     * Defaults to a fresh ObjectId hex string, so an entity built without a server id still has a
     * unique primary key.
     */
    var notificationId: String = ObjectId.get().toHexString()
    var targetId: String = ""
    var targetType: String = ""
    var actionType: String? = null
    var actionReferenceId: String? = null
    /**
     * Room can store this list only through a type converter, and
     * NotificationTrayActorIdMapTypeConverter converts exactly this type to a JSON array. The
     * default is an empty list rather than null.
     */
    var actors: List<AmityNotificationTrayActor> = emptyList()
    var actorsCount: Int? = null
    var daySegment: DateTime? = null
    var lastOccurredAt: DateTime? = null
    var lastSeenAt: DateTime? = null
    var parentId: String? = null
    var referenceId: String? = null
    var referenceType: String? = null
    var templatedText: String? = null
    var text: String? = null
    var trayItemCategory: String? = null

    override fun getId(): String = notificationId

    /**
     * The cast below is reached only after super.equals returns true, so the base check decides
     * which objects get this far. Then every one of the sixteen fields must match, and Guava's
     * Objects.equal treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as NotificationTrayItemEntity
        return Objects.equal(notificationId, other.notificationId) &&
                Objects.equal(targetId, other.targetId) &&
                Objects.equal(targetType, other.targetType) &&
                Objects.equal(actionType, other.actionType) &&
                Objects.equal(actionReferenceId, other.actionReferenceId) &&
                Objects.equal(actors, other.actors) &&
                Objects.equal(actorsCount, other.actorsCount) &&
                Objects.equal(daySegment, other.daySegment) &&
                Objects.equal(lastOccurredAt, other.lastOccurredAt) &&
                Objects.equal(lastSeenAt, other.lastSeenAt) &&
                Objects.equal(parentId, other.parentId) &&
                Objects.equal(referenceId, other.referenceId) &&
                Objects.equal(referenceType, other.referenceType) &&
                Objects.equal(templatedText, other.templatedText) &&
                Objects.equal(text, other.text) &&
                Objects.equal(trayItemCategory, other.trayItemCategory)
    }

    /**
     * Hashes the base hash together with the same sixteen fields that equals compares, so entities
     * that are equal always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            notificationId,
            targetId,
            targetType,
            actionType,
            actionReferenceId,
            actors,
            actorsCount,
            daySegment,
            lastOccurredAt,
            lastSeenAt,
            parentId,
            referenceId,
            referenceType,
            templatedText,
            text,
            trayItemCategory
        )
    }

    /**
     * Adds every field to the helper before the base class builds the string; a null helper skips
     * the fields but is still passed to super.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("notificationId", notificationId)
            add("targetId", targetId)
            add("targetType", targetType)
            add("actionType", actionType)
            add("actionReferenceId", actionReferenceId)
            add("actors", actors)
            add("actorsCount", actorsCount)
            add("daySegment", daySegment)
            add("lastOccurredAt", lastOccurredAt)
            add("lastSeenAt", lastSeenAt)
            add("parentId", parentId)
            add("referenceId", referenceId)
            add("referenceType", referenceType)
            add("templatedText", templatedText)
            add("text", text)
            add("trayItemCategory", trayItemCategory)
        }
        return super.internalToString(helper)
    }
}
