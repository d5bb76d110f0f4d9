/*
 * Stores one row per sub-channel with two segment numbers for the current user's reading progress,
 * keyed by subChannelId. Equality, hashing and string output add these fields to the EkoObject
 * base versions.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject
import org.amity.types.ObjectId

/**
 * How far the current user has read a sub-channel: latestSegment locally, latestSyncSegment as
 * last sent to the server.
 */
@Entity(
    tableName = "read_receipt",
    primaryKeys = ["subChannelId"]
)
class SubChannelReadReceiptEntity : EkoObject() {

    var subChannelId: String = ObjectId.get().toHexString()
    var latestSegment: Int = 0
    /**
     * Kept apart from latestSegment so the two can differ. For example, latestSegment 12 with
     * latestSyncSegment 9 means the server has been told only up to segment 9.
     */
    var latestSyncSegment: Int = 0

    override fun getId(): String = subChannelId

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as SubChannelReadReceiptEntity
        return Objects.equal(subChannelId, other.subChannelId) &&
                Objects.equal(latestSegment, other.latestSegment) &&
                Objects.equal(latestSyncSegment, other.latestSyncSegment)
    }

    /**
     * Hashes the fields that equals compares, plus the base hash, so two equal receipts hash
     * alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            subChannelId,
            latestSegment,
            latestSyncSegment
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("subChannelId", subChannelId)
            add("latestSegment", latestSegment)
            add("latestSyncSegment", latestSyncSegment)
        }
        return super.internalToString(helper)
    }
}
