/*
 * Stores one pinned object at a placement of a target in table "pin", keyed by pinId, which getId
 * also returns. Each row carries who pinned it and when, plus lastPinsUpdatedAt for when the
 * target's pins last changed. The constructor's defaults let a row be built with no arguments.
 * equals, hashCode and internalToString extend EkoObject's versions with all nine fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A pinned object (a post) at a placement of a target. lastPinsUpdatedAt is when the target's pins
 * last changed.
 */
@Entity(
    tableName = "pin",
    primaryKeys = ["pinId"]
)
/**
 * With no arguments, pinId is a fresh ObjectId hex string and both times are taken from
 * DateTime.now() at construction; the two calls are separate, so the two defaults can differ by a
 * few milliseconds.
 */
class PinEntity(
    var pinId: String = ObjectId.get().toHexString(),
    var referenceId: String = "",
    var referenceType: String = "",
    var placement: String = "",
    var targetId: String = "",
    var targetType: String = "",
    var pinnedBy: String = "",
    var pinnedAt: DateTime = DateTime.now(),
    var lastPinsUpdatedAt: DateTime = DateTime.now()
) : EkoObject() {

    /**
     * The primary key doubles as the object's id, so a generated pinId is also what getId reports.
     */
    override fun getId(): String = pinId

    /**
     * Returns false as soon as EkoObject's check fails; then all nine fields must match, so the
     * same pin with a later lastPinsUpdatedAt counts as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as PinEntity
        return Objects.equal(pinId, other.pinId) &&
                Objects.equal(referenceId, other.referenceId) &&
                Objects.equal(referenceType, other.referenceType) &&
                Objects.equal(placement, other.placement) &&
                Objects.equal(targetId, other.targetId) &&
                Objects.equal(targetType, other.targetType) &&
                Objects.equal(pinnedBy, other.pinnedBy) &&
                Objects.equal(pinnedAt, other.pinnedAt) &&
                Objects.equal(lastPinsUpdatedAt, other.lastPinsUpdatedAt)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            pinId,
            referenceId,
            referenceType,
            placement,
            targetId,
            targetType,
            pinnedBy,
            pinnedAt,
            lastPinsUpdatedAt
        )
    }

    /**
     * Adds the nine fields to the helper before passing it to EkoObject; a null helper skips the
     * adds.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("pinId", pinId)
            add("referenceId", referenceId)
            add("referenceType", referenceType)
            add("placement", placement)
            add("targetId", targetId)
            add("targetType", targetType)
            add("pinnedBy", pinnedBy)
            add("pinnedAt", pinnedAt)
            add("lastPinsUpdatedAt", lastPinsUpdatedAt)
        }
        return super.internalToString(helper)
    }
}
