/*
 * Room entity for the "user_follow" table that records a follow relation from sourceUserId to
 * targetUserId with an optional status string. Rows are keyed by that user pair alone, so id is
 * not part of the table key. Equality and hashing both use id, both user ids and status, so they
 * stay consistent. internalToString adds these four fields to the helper before delegating to
 * EkoObject.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

import org.amity.types.ObjectId

@Entity(
    tableName = "user_follow",
    primaryKeys = ["sourceUserId", "targetUserId"]
)
@Suppress("EqualsOrHashCode")
data class EkoUserFollowStatusEntity(
        private var id: String = ObjectId.get().toHexString(),
        var sourceUserId: String = ObjectId.get().toHexString(),
        var targetUserId: String = ObjectId.get().toHexString(),
        var status: String? = null
) : EkoObject() {

    override fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other === this) {
            return true
        }
        // Objects of any other type fall through the safe cast to false.
        return (other as? EkoUserFollowStatusEntity)?.let { userFollow ->
            Objects.equal(id, userFollow.id) && Objects.equal(
                    sourceUserId,
                    userFollow.sourceUserId
            ) && Objects.equal(targetUserId, userFollow.targetUserId) && Objects.equal(
                    status, userFollow.status)
        } ?: false
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id, sourceUserId, targetUserId, status)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        // A null helper skips the field additions but still reaches the superclass call.
        toStringHelper?.apply {
            add("id", id)
            add("sourceUserId", sourceUserId)
            add("targetUserId", targetUserId)
            add("status", status)
        }
        return super.internalToString(toStringHelper)
    }

    companion object {
        const val NONCE = 11
    }
}
