/*
 * Room entity holding the stories state of one target, keyed by a generated uniqueId rather than
 * by targetId and targetType. equals, hashCode and internalToString each cover the same ten fields
 * on top of EkoObject's own.
 */
package com.elvivik.socialcloud.sdk.entity.social.story

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * The stories state of one target (a community, ...): the expiry of its last story and of the last
 * story the user has seen, as the server reports them, and the local counterparts kept for stories
 * created on this device. localSortingDate orders targets in lists.
 */
@Entity(
    tableName = "storyTarget",
    primaryKeys = ["uniqueId"]
)
class StoryTargetEntity : EkoObject() {

    /**
     * A fresh ObjectId hex string by default, unique for each constructed entity.
     */
    var uniqueId: String = ObjectId.get().toHexString()
    var targetId: String = ""
    var targetType: String = ""
    var lastStoryExpiresAt: DateTime? = null
    var lastStorySeenExpiresAt: DateTime? = null
    /**
     * Non-null and set to the construction time, so a new entity carries that time until it is
     * overwritten.
     */
    var targetUpdatedAt: DateTime = DateTime.now()
    /**
     * False by default, so a target counts as fully seen until this is set.
     */
    var hasUnseen: Boolean = false
    var localSortingDate: DateTime? = null
    var localLastStoryExpiresAt: DateTime? = null
    var localLastStorySeenExpiresAt: DateTime? = null

    override fun getId(): String = uniqueId

    /**
     * Casts only after super.equals returns true; then all ten fields must match. Joda DateTime
     * equality also compares chronology and time zone, so the same instant held in two zones
     * counts as a difference.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as StoryTargetEntity
        return Objects.equal(uniqueId, other.uniqueId) &&
                Objects.equal(targetId, other.targetId) &&
                Objects.equal(targetType, other.targetType) &&
                Objects.equal(lastStoryExpiresAt, other.lastStoryExpiresAt) &&
                Objects.equal(lastStorySeenExpiresAt, other.lastStorySeenExpiresAt) &&
                Objects.equal(targetUpdatedAt, other.targetUpdatedAt) &&
                Objects.equal(hasUnseen, other.hasUnseen) &&
                Objects.equal(localSortingDate, other.localSortingDate) &&
                Objects.equal(localLastStoryExpiresAt, other.localLastStoryExpiresAt) &&
                Objects.equal(localLastStorySeenExpiresAt, other.localLastStorySeenExpiresAt)
    }

    /**
     * Hashes the base hash with the same ten fields that equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            uniqueId,
            targetId,
            targetType,
            lastStoryExpiresAt,
            lastStorySeenExpiresAt,
            targetUpdatedAt,
            hasUnseen,
            localSortingDate,
            localLastStoryExpiresAt,
            localLastStorySeenExpiresAt
        )
    }

    /**
     * Adds every field, then the base class finishes; a null helper skips them.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("uniqueId", uniqueId)
            add("targetId", targetId)
            add("targetType", targetType)
            add("lastStoryExpiresAt", lastStoryExpiresAt)
            add("lastStorySeenExpiresAt", lastStorySeenExpiresAt)
            add("targetUpdatedAt", targetUpdatedAt)
            add("hasUnseen", hasUnseen)
            add("localSortingDate", localSortingDate)
            add("localLastStoryExpiresAt", localLastStoryExpiresAt)
            add("localLastStorySeenExpiresAt", localLastStorySeenExpiresAt)
        }
        return super.internalToString(helper)
    }
}
