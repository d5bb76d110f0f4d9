/*
 * Holds one sub-channel as a Room row in the sub_channel table, with counters, creator ids, marker
 * hashes and Joda timestamps. equals and hashCode cover the same sixteen values, including the
 * inherited createdAt and updatedAt, and internalToString reports that set through the base
 * ToStringHelper.
 */
package com.syvavia.ekosdk.internal

import androidx.annotation.NonNull
import androidx.room.Entity

import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * With a composite key, the same subChannelId may appear once under each channelId, yet getId
 * returns subChannelId alone.
 */
@Entity(tableName = "sub_channel", primaryKeys = ["channelId", "subChannelId"])
internal class SubChannelEntity : EkoObject() {
    @NonNull
    var subChannelId: String = ObjectId.get().toHexString()
    var channelId: String = ""
    var channelPublicId: String = ""
    var networkId: String = ""
    var channelType: String = "community"
    var name: String = ""
    var messageCount: Int = 0
    var isDeleted: Boolean = false
    var latestMessageId: String = ""
    /**
     * Set from the clock at construction, as is editedAt, so two fresh instances with otherwise
     * equal values usually compare unequal until both times are overwritten.
     */
    var lastActivity: DateTime = DateTime.now()
    var creatorId: String = ""
    var creatorPublicId: String = ""
    var path: String = ""
    var editedAt: DateTime = DateTime.now()
    var subChannelMarkerHash: Int = 0
    var userSubChannelMarkerHash: Int = 0
    var messagePreviewId: String? = null

    override fun getId(): String = subChannelId

    /**
     * Null and identity are settled first; then every listed field must match, DateTime values
     * needing both the same instant and the same chronology.
     */
    override fun equals(other: Any?): Boolean {
        if (other === null) {
            return false
        }

        if (other === this) {
            return true
        }

        return other is SubChannelEntity &&
                subChannelId == other.subChannelId &&
                channelId == other.channelId &&
                channelPublicId == other.channelPublicId &&
                networkId == other.networkId &&
                channelType == other.channelType &&
                name == other.name &&
                messageCount == other.messageCount &&
                isDeleted == other.isDeleted &&
                latestMessageId == other.latestMessageId &&
                lastActivity == other.lastActivity &&
                creatorId == other.creatorId &&
                creatorPublicId == other.creatorPublicId &&
                path == other.path &&
                editedAt == other.editedAt &&
                createdAt == other.createdAt &&
                updatedAt == other.updatedAt
    }

    /**
     * Hashes the sixteen values equals compares, so equal sub-channels hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
                subChannelId,
                channelId,
                channelPublicId,
                networkId,
                channelType,
                name,
                messageCount,
                isDeleted,
                latestMessageId,
                lastActivity,
                creatorId,
                creatorPublicId,
                path,
                editedAt,
                createdAt,
                updatedAt
        )
    }

    /**
     * A null helper skips the additions and is passed to the base unchanged.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        return super.internalToString(helper?.apply {
            add("subChannelId", subChannelId)
            add("channelId", channelId)
            add("channelPublicId", channelPublicId)
            add("networkId", networkId)
            add("channelType", channelType)
            add("name", name)
            add("messageCount", messageCount)
            add("isDeleted", isDeleted)
            add("latestMessageId", latestMessageId)
            add("lastActivity", lastActivity)
            add("creatorId", creatorId)
            add("creatorPublicId", creatorPublicId)
            add("path", path)
            add("editedAt", editedAt)
            add("createdAt", createdAt)
            add("updatedAt", updatedAt)
        })
    }
}
