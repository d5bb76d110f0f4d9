/*
 * Holds the latest message of one sub-channel for showing in channel and sub-channel lists, as a
 * row in "message_preview" keyed by subChannelId. Because the key is the sub-channel and not the
 * message, there is at most one preview row per sub-channel, and getId reports subChannelId too.
 * The message body is kept as a raw Gson JsonObject beside its dataType. equals, hashCode and
 * internalToString extend EkoObject's versions with all ten fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * The latest message of a sub-channel, shown as its preview in channel and sub-channel lists, with
 * the sub-channel's name and update time.
 */
@Entity(
    tableName = "message_preview",
    primaryKeys = ["subChannelId"]
)
/**
 * All ten parameters have defaults, so a preview can be built empty; the non-null strings default
 * to "", data and the sub-channel name and time to null.
 */
class MessagePreviewEntity(
    var messagePreviewId: String = "",
    var dataType: String = "",
    var data: JsonObject? = null,
    var channelId: String = "",
    var subChannelId: String = "",
    var subChannelName: String? = null,
    var subChannelUpdatedAt: DateTime? = null,
    var creatorId: String = "",
    var isDeleted: Boolean = false,
    var segment: Int = 0
) : EkoObject() {

    /**
     * Returns subChannelId, not messagePreviewId, so the object's id matches the table key and
     * stays the same when a newer message becomes the preview.
     */
    override fun getId(): String = subChannelId

    /**
     * After EkoObject's check, compares every field; data is compared with JsonObject's equals,
     * which matches two objects member by member, so two separately parsed copies of the same body
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as MessagePreviewEntity
        return Objects.equal(messagePreviewId, other.messagePreviewId) &&
                Objects.equal(dataType, other.dataType) &&
                Objects.equal(data, other.data) &&
                Objects.equal(channelId, other.channelId) &&
                Objects.equal(subChannelId, other.subChannelId) &&
                Objects.equal(subChannelName, other.subChannelName) &&
                Objects.equal(subChannelUpdatedAt, other.subChannelUpdatedAt) &&
                Objects.equal(creatorId, other.creatorId) &&
                Objects.equal(isDeleted, other.isDeleted) &&
                Objects.equal(segment, other.segment)
    }

    /**
     * Hashes the same fields equals compares, with isDeleted and segment boxed, so equal previews
     * share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            messagePreviewId,
            dataType,
            data,
            channelId,
            subChannelId,
            subChannelName,
            subChannelUpdatedAt,
            creatorId,
            isDeleted,
            segment
        )
    }

    /**
     * Adds all ten fields, including the whole data JSON, before passing the helper to EkoObject;
     * a null helper skips the adds.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("messagePreviewId", messagePreviewId)
            add("dataType", dataType)
            add("data", data)
            add("channelId", channelId)
            add("subChannelId", subChannelId)
            add("subChannelName", subChannelName)
            add("subChannelUpdatedAt", subChannelUpdatedAt)
            add("creatorId", creatorId)
            add("isDeleted", isDeleted)
            add("segment", segment)
        }
        return super.internalToString(helper)
    }
}
