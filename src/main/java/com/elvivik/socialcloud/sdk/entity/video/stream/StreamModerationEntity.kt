/*
 * Stores, in the Room table stream_moderation, the flag and terminate label arrays kept for a
 * stream, keyed by the row's own moderation ID. getId exposes that key, and equals and hashCode
 * use the same four fields.
 */
package com.elvivik.socialcloud.sdk.entity.video.stream

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvavia.ekosdk.EkoObject
import com.google.common.base.Objects
import com.google.gson.JsonArray

import org.amity.types.ObjectId

@Entity(tableName = "stream_moderation")
open class StreamModerationEntity : EkoObject() {

    @PrimaryKey
    var moderationId: String = ObjectId.get().toHexString()
    var streamId: String = ""
    var flagLabels: JsonArray? = null
    var terminateLabels: JsonArray? = null

    override fun getId(): String {
        return moderationId
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        // Matches any StreamModerationEntity, subclasses included; the label arrays are compared
        // with Gson's element-by-element equality.
        return (other as? StreamModerationEntity)?.let {
            Objects.equal(moderationId, it.moderationId) &&
                    Objects.equal(streamId, it.streamId) &&
                    Objects.equal(flagLabels, it.flagLabels) &&
                    Objects.equal(terminateLabels, it.terminateLabels)
        } ?: false
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            moderationId,
            streamId,
            flagLabels,
            terminateLabels
        )
    }
}
