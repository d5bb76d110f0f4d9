/*
 * Room entity for a story, keyed by the local uniqueId rather than by storyId. Counts, reactions
 * and the JSON payload columns are mutable properties filled after construction. equals, hashCode
 * and internalToString each cover the same nineteen fields on top of EkoObject's own, so equals
 * notices a change in any column, and a new column must be added to all three.
 */
package com.elvivik.socialcloud.sdk.entity.social.story

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A story. uniqueId is the local key: a story created on this device keeps the id it was created
 * with (the server's referenceId) after the server assigns storyId. storyExpiresAt is when the
 * story itself expires; syncState holds the AmityStory.State apiKey.
 */
@Entity(
    tableName = "story",
    primaryKeys = ["uniqueId"]
)
class StoryEntity : EkoObject() {

    /**
     * A fresh ObjectId hex string by default, so a story built on this device has a primary key
     * before the server sends a storyId.
     */
    var uniqueId: String = ObjectId.get().toHexString()
    var storyId: String = ""
    var path: String = ""
    var dataType: String = ""
    /**
     * data, metadata and items are kept as raw Gson JSON trees and compare by content in equals.
     */
    var data: JsonObject? = null
    var metadata: JsonObject? = null
    var items: JsonArray? = null
    /**
     * Starts as an empty reaction map, so readers never meet null here.
     */
    var reactions: AmityReactionMap = AmityReactionMap()
    var reactionCount: Int = 0
    var commentCount: Int = 0
    var flagCount: Int = 0
    var storyExpiresAt: DateTime? = null
    var isDeleted: Boolean = false
    var targetType: String = ""
    var targetId: String = ""
    var creatorId: String = ""
    var impression: Int = 0
    var reach: Int = 0
    /**
     * Defaults to the SYNCED apiKey, so a story built without an explicit state counts as already
     * synced.
     */
    var syncState: String = AmityStory.State.SYNCED.apiKey

    override fun getId(): String = uniqueId

    /**
     * Casts only after super.equals returns true; then all nineteen fields must match, including
     * uniqueId, so two rows carrying the same storyId under different uniqueIds are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as StoryEntity
        return Objects.equal(uniqueId, other.uniqueId) &&
                Objects.equal(storyId, other.storyId) &&
                Objects.equal(path, other.path) &&
                Objects.equal(dataType, other.dataType) &&
                Objects.equal(data, other.data) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(items, other.items) &&
                Objects.equal(reactions, other.reactions) &&
                Objects.equal(reactionCount, other.reactionCount) &&
                Objects.equal(commentCount, other.commentCount) &&
                Objects.equal(flagCount, other.flagCount) &&
                Objects.equal(storyExpiresAt, other.storyExpiresAt) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(targetType, other.targetType) &&
                Objects.equal(targetId, other.targetId) &&
                Objects.equal(creatorId, other.creatorId) &&
                Objects.equal(impression, other.impression) &&
                Objects.equal(reach, other.reach) &&
                Objects.equal(syncState, other.syncState)
    }

    /**
     * Combines the base hash with the same nineteen fields as equals, keeping equal stories at
     * equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            uniqueId,
            storyId,
            path,
            dataType,
            data,
            metadata,
            items,
            reactions,
            reactionCount,
            commentCount,
            flagCount,
            storyExpiresAt,
            isDeleted,
            targetType,
            targetId,
            creatorId,
            impression,
            reach,
            syncState
        )
    }

    /**
     * Adds every field before the base class finishes the string; a null helper skips them.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("uniqueId", uniqueId)
            add("storyId", storyId)
            add("path", path)
            add("dataType", dataType)
            add("data", data)
            add("metadata", metadata)
            add("items", items)
            add("reactions", reactions)
            add("reactionCount", reactionCount)
            add("commentCount", commentCount)
            add("flagCount", flagCount)
            add("storyExpiresAt", storyExpiresAt)
            add("isDeleted", isDeleted)
            add("targetType", targetType)
            add("targetId", targetId)
            add("creatorId", creatorId)
            add("impression", impression)
            add("reach", reach)
            add("syncState", syncState)
        }
        return super.internalToString(helper)
    }
}
