/*
 * Keeps a row of the message table together with two typed views of its string columns: dataType
 * reads the stored type, and state reads and writes syncState. Only the strings are stored and
 * compared. A state change made through state therefore shows up in equals, hashCode and toString
 * as a new syncState value. Equality adds every column here to the EkoObject check on class, id,
 * createdAt and updatedAt.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A message of a sub-channel. uniqueId is the local key: a message created on this device keeps
 * the id it was created with (the server's referenceId) after the server assigns messageId.
 * syncState holds the AmityMessage.State name.
 */
@Entity(
    tableName = "message",
    primaryKeys = ["uniqueId"]
)
class EkoMessageEntity : EkoObject() {

    /**
     * A new message gets a fresh ObjectId hex string as its key. messageId starts empty and is a
     * separate column.
     */
    var uniqueId: String = ObjectId.get().toHexString()
    var messageId: String = ""
    var subChannelId: String = ""
    var channelId: String = ""
    var userId: String = ""
    var parentId: String? = null
    var channelSegment: Int = 0
    var childrenNumber: Int = 0
    /**
     * Defaults to the construction time rather than null, so every instance carries an edit time.
     */
    var editedAt: DateTime = DateTime.now()
    var isDeleted: Boolean = false
    var flagCount: Int = 0
    var tags: AmityTags = AmityTags()
    var reactions: AmityReactionMap = AmityReactionMap()
    var reactionCount: Int = 0
    /**
     * Stored as the api key string. The default is CUSTOM's key, which dataType maps back to
     * CUSTOM.
     */
    var type: String = AmityMessage.DataType.CUSTOM.apiKey
    var data: JsonObject? = null
    var metadata: JsonObject? = null
    /**
     * equals compares this with List equality, so the order of the mentionees matters.
     */
    var mentionees: List<EkoMentioneesDto> = emptyList()
    var pii: JsonArray? = null
    var path: String = ""
    /**
     * Starts as SYNCED's state name. Writes through state keep it a known name, but direct writes
     * may store any text.
     */
    var syncState: String = AmityMessage.State.SYNCED.stateName
    var messageMarkerHash: Int = 0

    override fun getId(): String = uniqueId

    /**
     * [type] as a data type; unknown types read as CUSTOM.
     */
    val dataType: AmityMessage.DataType
        get() = AmityMessage.DataType.enumOf(type)

    /**
     * [syncState] as a state; unknown names read as SYNCED.
     */
    var state: AmityMessage.State
        get() = AmityMessage.State.enumOf(syncState)
        set(value) {
            // Only the name is stored. For example, setting state to SYNCED writes
            // SYNCED.stateName here, and the getter maps it back to SYNCED through enumOf.
            syncState = value.stateName
        }

    override fun equals(other: Any?): Boolean {
        // The base check has ruled out null and other classes, so the cast holds. The remaining 22
        // fields are then compared one by one.
        if (!super.equals(other)) return false
        other as EkoMessageEntity
        return Objects.equal(uniqueId, other.uniqueId) &&
                Objects.equal(messageId, other.messageId) &&
                Objects.equal(subChannelId, other.subChannelId) &&
                Objects.equal(channelId, other.channelId) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(parentId, other.parentId) &&
                Objects.equal(channelSegment, other.channelSegment) &&
                Objects.equal(childrenNumber, other.childrenNumber) &&
                Objects.equal(editedAt, other.editedAt) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(flagCount, other.flagCount) &&
                Objects.equal(tags, other.tags) &&
                Objects.equal(reactions, other.reactions) &&
                Objects.equal(reactionCount, other.reactionCount) &&
                Objects.equal(type, other.type) &&
                Objects.equal(data, other.data) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(mentionees, other.mentionees) &&
                Objects.equal(pii, other.pii) &&
                Objects.equal(path, other.path) &&
                Objects.equal(syncState, other.syncState) &&
                Objects.equal(messageMarkerHash, other.messageMarkerHash)
    }

    override fun hashCode(): Int {
        // Hashes the base hash plus the same 22 fields that equals compares, so equal messages
        // produce the same hash.
        return Objects.hashCode(
            super.hashCode(),
            uniqueId,
            messageId,
            subChannelId,
            channelId,
            userId,
            parentId,
            channelSegment,
            childrenNumber,
            editedAt,
            isDeleted,
            flagCount,
            tags,
            reactions,
            reactionCount,
            type,
            data,
            metadata,
            mentionees,
            pii,
            path,
            syncState,
            messageMarkerHash
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        // Nothing is added when the helper is null. toString always supplies a helper.
        helper?.apply {
            add("uniqueId", uniqueId)
            add("messageId", messageId)
            add("subChannelId", subChannelId)
            add("channelId", channelId)
            add("userId", userId)
            add("parentId", parentId)
            add("channelSegment", channelSegment)
            add("childrenNumber", childrenNumber)
            add("editedAt", editedAt)
            add("isDeleted", isDeleted)
            add("flagCount", flagCount)
            add("tags", tags)
            add("reactions", reactions)
            add("reactionCount", reactionCount)
            add("type", type)
            add("data", data)
            add("metadata", metadata)
            add("mentionees", mentionees)
            add("pii", pii)
            add("path", path)
            add("syncState", syncState)
            add("messageMarkerHash", messageMarkerHash)
        }
        return super.internalToString(helper)
    }
}
