/*
 * Stores one feed as a Room row keyed by feedId, with its type, its target and a post count. Value
 * equality, hashing and debug text all cover the same five fields.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * A post feed (a user's or a community's) and its post count.
 */
@Entity(
    tableName = "feed",
    primaryKeys = ["feedId"]
)
/**
 * With no arguments it gets a new ObjectId hex feedId and a postCount of 0, while type and target
 * stay null until set.
 */
class FeedEntity(
    var feedId: String = ObjectId.get().toHexString(),
    var feedType: String? = null,
    var targetId: String? = null,
    var targetType: String? = null,
    var postCount: Int = 0
) : EkoObject() {

    override fun getId(): String = feedId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as FeedEntity
        // Two feeds match only when all five fields do, so a change in postCount alone, say from 4
        // to 5, makes them unequal.
        return Objects.equal(feedId, other.feedId) &&
                Objects.equal(feedType, other.feedType) &&
                Objects.equal(targetId, other.targetId) &&
                Objects.equal(targetType, other.targetType) &&
                Objects.equal(postCount, other.postCount)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            feedId,
            feedType,
            targetId,
            targetType,
            postCount
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("feedId", feedId)
            add("feedType", feedType)
            add("targetId", targetId)
            add("targetType", targetType)
            add("postCount", postCount)
        }
        return super.internalToString(helper)
    }
}
