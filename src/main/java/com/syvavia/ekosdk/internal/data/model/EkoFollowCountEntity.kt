/*
 * Keeps one row of follow counts per user in "user_follow_count", keyed by userId, which getId
 * also returns as the object's id. The counts are nullable, so an unknown count stays null instead
 * of reading as zero. equals, hashCode and internalToString each extend EkoObject's version with
 * the four fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject

/**
 * How many followers, followings and pending follow requests a user has.
 */
@Entity(
    tableName = "user_follow_count",
    primaryKeys = ["userId"]
)
class EkoFollowCountEntity : EkoObject() {

    var userId: String = ""
    /**
     * Null means the count was never set; equals treats null and 0 as different values.
     */
    var followerCount: Int? = null
    var followingCount: Int? = null
    var pendingCount: Int? = null

    override fun getId(): String = userId

    /**
     * Returns false as soon as EkoObject's check fails; only then are the four fields compared,
     * with two nulls counted as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as EkoFollowCountEntity
        return Objects.equal(userId, other.userId) &&
                Objects.equal(followerCount, other.followerCount) &&
                Objects.equal(followingCount, other.followingCount) &&
                Objects.equal(pendingCount, other.pendingCount)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            userId,
            followerCount,
            followingCount,
            pendingCount
        )
    }

    /**
     * Adds the four fields to the helper, then hands it on to EkoObject; a null helper skips the
     * adds.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("userId", userId)
            add("followerCount", followerCount)
            add("followingCount", followingCount)
            add("pendingCount", pendingCount)
        }
        return super.internalToString(helper)
    }
}
