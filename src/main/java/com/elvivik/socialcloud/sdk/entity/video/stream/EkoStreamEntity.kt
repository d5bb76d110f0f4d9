/*
 * Describes one stream row in the Room table named stream. Each row is keyed by a stream ID and
 * holds the stream's text, status, ownership and reference links, plus raw JSON payloads for
 * watchers, broadcasters and recordings. getId hands that key to the EkoObject base, and
 * internalToString feeds every field into the base's string helper. equals and hashCode share one
 * field set, so equal rows always hash alike.
 */
package com.elvivik.socialcloud.sdk.entity.video.stream

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import org.amity.types.ObjectId

@Entity(tableName = "stream")
open class EkoStreamEntity : EkoObject() {

    @PrimaryKey
    var streamId: String = ObjectId.get().toHexString()
    var moderationId: String = ""
    var title: String? = null
    var description: String? = null
    var metadata: JsonObject? = null
    var isDeleted: Boolean = false
    var thumbnailFileId: String? = null
    var userId: String? = null
    var watcherData: JsonObject? = null
    var broadcasterData: JsonObject? = null
    var recordings: JsonArray? = null
    var status: String? = null
    var isReconnecting: Boolean = false
    var resolution: String? = null
    var referenceId: String? = null
    var referenceType: String? = null
    var targetId: String? = null
    var targetType: String? = null
    var postId: String? = null
    var channelId: String? = null
    var channelEnabled: Boolean? = null
    var isBanned: Boolean? = null
    var isParent: Boolean? = null
    var parentStreamId: String? = null
    var childStreamIds: List<String>? = null

    /**
     * Supplies streamId as the identity the EkoObject base works with.
     */
    override fun getId(): String {
        return streamId
    }

    /**
     * Adds every field to the helper and then returns whatever the base builds from it; a null
     * helper skips all the additions. Some labels differ from the field names: refId and refType.
     * childStreamIds prints as one comma-joined string, so [a, b] becomes a,b, and null stays
     * null.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("streamId", streamId)
            add("moderationId", moderationId)
            add("isReconnecting", isReconnecting)
            add("title", title)
            add("description", description)
            add("metadata", metadata)
            add("watcherData", watcherData)
            add("broadcasterData", broadcasterData)
            add("recordings", recordings)
            add("thumbnailFileId", thumbnailFileId)
            add("userId", userId)
            add("status", status)
            add("resolution", resolution)
            add("isDeleted", isDeleted)
            add("refId", referenceId)
            add("refType", referenceType)
            add("targetId", targetId)
            add("targetType", targetType)
            add("postId", postId)
            add("channelId", channelId)
            add("channelEnabled", channelEnabled)
            add("isBanned", isBanned)
            add("isParent", isParent)
            add("parentStreamId", parentStreamId)
            add("childStreamIds", childStreamIds?.joinToString(","))
        }
        return super.internalToString(helper)
    }

    /**
     * Any EkoStreamEntity, subclass instances included, can match. isParent, parentStreamId and
     * childStreamIds are not compared, so two rows that differ only in their parent-child links
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        return (other as? EkoStreamEntity)?.let {
            Objects.equal(streamId, it.streamId) &&
            Objects.equal(moderationId, it.moderationId) &&
            Objects.equal(title, it.title) &&
            Objects.equal(isReconnecting, it.isReconnecting) &&
            Objects.equal(description, it.description) &&
            Objects.equal(thumbnailFileId, it.thumbnailFileId) &&
            Objects.equal(userId, it.userId) &&
            Objects.equal(metadata, it.metadata) &&
            Objects.equal(watcherData, it.watcherData) &&
            Objects.equal(broadcasterData, it.broadcasterData) &&
            Objects.equal(recordings, it.recordings) &&
            Objects.equal(status, it.status) &&
            Objects.equal(isDeleted, it.isDeleted) &&
            Objects.equal(resolution, it.resolution) &&
            Objects.equal(referenceId, it.referenceId) &&
            Objects.equal(referenceType, it.referenceType) &&
            Objects.equal(targetId, it.targetId) &&
            Objects.equal(targetType, it.targetType) &&
            Objects.equal(postId, it.postId) &&
            Objects.equal(channelId, it.channelId) &&
            Objects.equal(channelEnabled, it.channelEnabled) &&
            Objects.equal(isBanned, it.isBanned)
        } ?: false
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, though in a different order, which keeps
        // equal entities on equal hashes. Adding a field to one of the two methods needs the same
        // change in the other.
        return Objects.hashCode(
            streamId,
            moderationId,
            isReconnecting,
            title,
            description,
            metadata,
            thumbnailFileId,
            userId,
            watcherData,
            broadcasterData,
            recordings,
            status,
            resolution,
            referenceId,
            referenceType,
            targetId,
            targetType,
            postId,
            channelId,
            channelEnabled,
            isDeleted,
            isBanned
        )
    }
}
