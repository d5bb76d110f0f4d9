/*
 * Stores one user's reaction on an object in table "reaction", keyed by user, reaction name,
 * reference type and reference id, so the server's reactionId is not part of the key. getId falls
 * back to a path built from the key when reactionId is missing. equals, hashCode and
 * internalToString extend EkoObject's versions with all five fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject

/**
 * One reaction of a user on a message, post, comment or story; a user gives a reaction name at
 * most once per object.
 */
@Entity(
    tableName = "reaction",
    primaryKeys = ["userId", "reactionName", "referenceType", "referenceId"]
)
class EkoReactionEntity : EkoObject() {

    /**
     * Nullable and outside the primary key; when null, getId builds the id from the key columns
     * instead.
     */
    var reactionId: String? = null
    var reactionName: String = ""
    var userId: String = ""
    var referenceId: String = ""
    var referenceType: String = ""

    /**
     * Example: reactionId null, referenceType "post", referenceId "p1", userId "u1", reactionName
     * "like" gives "post/p1/u1/like".
     */
    override fun getId(): String = reactionId ?: "$referenceType/$referenceId/$userId/$reactionName"

    /**
     * Compares reactionId as well, so two rows with the same key, one with a null reactionId, are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as EkoReactionEntity
        return Objects.equal(reactionId, other.reactionId) &&
                Objects.equal(reactionName, other.reactionName) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(referenceId, other.referenceId) &&
                Objects.equal(referenceType, other.referenceType)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            reactionId,
            reactionName,
            userId,
            referenceId,
            referenceType
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("reactionId", reactionId)
            add("reactionName", reactionName)
            add("userId", userId)
            add("referenceId", referenceId)
            add("referenceType", referenceType)
        }
        return super.internalToString(helper)
    }
}
