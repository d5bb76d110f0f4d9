/*
 * Stores one comment as a Room row keyed by commentId, carrying its place in the thread (parentId,
 * rootId, path), its reference and target, content as JSON, reaction tallies, the current user's
 * own reactions, sync state and segment number. The id comes in as the objectId constructor
 * argument and is fixed into the read-only commentId, while myReactions lives outside the
 * constructor. equals, hashCode and internalToString each walk the same twenty-five fields, so a
 * field added to one has to be added to the others to keep them in step.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * A comment or reply on a post, story or content. syncState holds the AmityComment.State name;
 * myReactions are the reactions the current user gave.
 */
@Entity(
    tableName = "comment",
    primaryKeys = ["commentId"]
)
/**
 * Defaults describe a new, synced, undeleted text comment with no children or reactions. editedAt
 * defaults to the moment of construction, so two comments built at different moments differ in
 * editedAt even when everything else matches.
 */
class CommentEntity(
    /**
     * The commentId.
     */
    objectId: String = ObjectId.get().toHexString(),
    var path: String = "",
    var referenceType: String = "",
    var referenceId: String = "",
    var userId: String = "",
    var parentId: String? = null,
    var rootId: String? = null,
    var dataType: String = AmityComment.DataType.TEXT.apiKey,
    var dataTypes: List<String> = emptyList(),
    var data: JsonObject? = null,
    var attachments: JsonArray? = null,
    var metadata: JsonObject? = null,
    var childrenNumber: Int = 0,
    var flagCount: Int = 0,
    var reactions: AmityReactionMap = AmityReactionMap(),
    var reactionCount: Int = 0,
    var isDeleted: Boolean = false,
    var editedAt: DateTime = DateTime.now(),
    var syncState: String = AmityComment.State.SYNCED.stateName,
    var segmentNumber: Int = 0,
    var mentionees: List<EkoMentioneesDto> = emptyList(),
    var targetType: String = "",
    var targetId: String = "",
    var pii: JsonArray? = null
) : EkoObject() {

    /**
     * Set once from objectId. Being a val, it cannot be re-keyed after construction, which keeps
     * getId stable for the object's lifetime.
     */
    val commentId: String = objectId
    /**
     * Declared in the body rather than the constructor, so it always starts empty and has to be
     * assigned after construction. It still takes part in equals, hashCode and the debug text.
     */
    var myReactions: List<String> = emptyList()

    override fun getId(): String = commentId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as CommentEntity
        // Lists such as dataTypes and mentionees compare element by element in order. editedAt is
        // a Joda DateTime and compares both instant and chronology, so the same moment in another
        // time zone counts as a change.
        return Objects.equal(path, other.path) &&
                Objects.equal(referenceType, other.referenceType) &&
                Objects.equal(referenceId, other.referenceId) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(parentId, other.parentId) &&
                Objects.equal(rootId, other.rootId) &&
                Objects.equal(dataType, other.dataType) &&
                Objects.equal(dataTypes, other.dataTypes) &&
                Objects.equal(data, other.data) &&
                Objects.equal(attachments, other.attachments) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(childrenNumber, other.childrenNumber) &&
                Objects.equal(flagCount, other.flagCount) &&
                Objects.equal(reactions, other.reactions) &&
                Objects.equal(reactionCount, other.reactionCount) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(editedAt, other.editedAt) &&
                Objects.equal(syncState, other.syncState) &&
                Objects.equal(segmentNumber, other.segmentNumber) &&
                Objects.equal(mentionees, other.mentionees) &&
                Objects.equal(targetType, other.targetType) &&
                Objects.equal(targetId, other.targetId) &&
                Objects.equal(pii, other.pii) &&
                Objects.equal(commentId, other.commentId) &&
                Objects.equal(myReactions, other.myReactions)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            path,
            referenceType,
            referenceId,
            userId,
            parentId,
            rootId,
            dataType,
            dataTypes,
            data,
            attachments,
            metadata,
            childrenNumber,
            flagCount,
            reactions,
            reactionCount,
            isDeleted,
            editedAt,
            syncState,
            segmentNumber,
            mentionees,
            targetType,
            targetId,
            pii,
            commentId,
            myReactions
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("path", path)
            add("referenceType", referenceType)
            add("referenceId", referenceId)
            add("userId", userId)
            add("parentId", parentId)
            add("rootId", rootId)
            add("dataType", dataType)
            add("dataTypes", dataTypes)
            add("data", data)
            add("attachments", attachments)
            add("metadata", metadata)
            add("childrenNumber", childrenNumber)
            add("flagCount", flagCount)
            add("reactions", reactions)
            add("reactionCount", reactionCount)
            add("isDeleted", isDeleted)
            add("editedAt", editedAt)
            add("syncState", syncState)
            add("segmentNumber", segmentNumber)
            add("mentionees", mentionees)
            add("targetType", targetType)
            add("targetId", targetId)
            add("pii", pii)
            add("commentId", commentId)
            add("myReactions", myReactions)
        }
        return super.internalToString(helper)
    }
}
