/*
 * Holds one queued analytics event as a Room row keyed by eventId, with value equality, hashing
 * and debug text built from the same eight fields. equals and hashCode both start from EkoObject's
 * versions and then add every field, so two events match only when id, user, content, activity,
 * metadata, deduplication key and priority all match.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * An analytics event waiting to be sent. createdAt is the moment of the event; syncPriority holds
 * the apiKey of the priority it is sent with.
 */
@Entity(
    tableName = "analytics_event",
    primaryKeys = ["eventId"]
)
/**
 * Every field has a default, so the entity can be built with no arguments. Each such construction
 * asks ObjectId.get() for a new hex eventId, while the string fields start empty rather than null.
 */
class AnalyticsEventEntity(
    var eventId: String = ObjectId.get().toHexString(),
    var userId: String = "",
    var contentId: String = "",
    var contentType: String = "",
    var activityType: String = "",
    var metadata: JsonObject? = null,
    var deduplicationKey: String = "",
    var syncPriority: String = ""
) : EkoObject() {

    override fun getId(): String = eventId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as AnalyticsEventEntity
        // metadata is compared with Gson's JsonObject equality, which goes by members, so a single
        // differing nested value makes two events unequal.
        return Objects.equal(eventId, other.eventId) &&
                Objects.equal(userId, other.userId) &&
                Objects.equal(contentId, other.contentId) &&
                Objects.equal(contentType, other.contentType) &&
                Objects.equal(activityType, other.activityType) &&
                Objects.equal(metadata, other.metadata) &&
                Objects.equal(deduplicationKey, other.deduplicationKey) &&
                Objects.equal(syncPriority, other.syncPriority)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            eventId,
            userId,
            contentId,
            contentType,
            activityType,
            metadata,
            deduplicationKey,
            syncPriority
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("eventId", eventId)
            add("userId", userId)
            add("contentId", contentId)
            add("contentType", contentType)
            add("activityType", activityType)
            add("metadata", metadata)
            add("deduplicationKey", deduplicationKey)
            add("syncPriority", syncPriority)
        }
        return super.internalToString(helper)
    }
}
