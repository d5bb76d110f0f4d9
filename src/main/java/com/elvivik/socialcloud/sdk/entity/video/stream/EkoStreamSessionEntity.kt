/*
 * Records one watching session of a stream for the Room table stream_session. Each row holds the
 * session's timing and watch length plus sync bookkeeping: a state key, the time it was synced and
 * a retry counter. equals compares every field, hashCode all but one, and internalToString reports
 * them under partly different labels.
 */
package com.elvivik.socialcloud.sdk.entity.video.stream

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elvivik.socialcloud.sdk.video.data.stream.StreamSessionSyncState
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

import org.amity.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "stream_session")
class EkoStreamSessionEntity : EkoObject() {

    @PrimaryKey
    var sessionId: String = ObjectId.get().toHexString()      // Session ID
    var streamId: String? = null    // Parent stream ID
    var title: String? = null      // Stream title
    var watchSeconds: Long = 0L  // Watch duration in seconds
    var startTime: DateTime? = null    // Start time of the session
    var endTime: DateTime? = null  // End time of the session
    var resolution: String? = null

    // Sync fields
    var syncState: String = StreamSessionSyncState.PENDING.key
    var syncedAt: DateTime? = null
    var retryCount: Int = 0


    override fun getId(): String {
        return sessionId
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        return (other as? EkoStreamSessionEntity)?.let {
            Objects.equal(sessionId, it.sessionId) &&
            Objects.equal(streamId, it.streamId) &&
            Objects.equal(title, it.title) &&
            Objects.equal(watchSeconds, it.watchSeconds) &&
            Objects.equal(startTime, it.startTime) &&
            Objects.equal(endTime, it.endTime) &&
            Objects.equal(resolution, it.resolution) &&
            Objects.equal(syncState, it.syncState) &&
            Objects.equal(syncedAt, it.syncedAt) &&
            Objects.equal(retryCount, it.retryCount)
        } ?: false
    }

    /**
     * Leaves retryCount out, which still keeps equal sessions on equal hashes. Sessions that
     * differ only in retry count share a hash but stay unequal.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            sessionId,
            streamId,
            title,
            watchSeconds,
            startTime,
            endTime,
            resolution,
            syncState,
            syncedAt
        )
    }

    /**
     * Labels watchSeconds as duration and the start and end times as startedAt and endedAt, so log
     * output does not match the field names.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.apply {
            add("sessionId", sessionId)
            add("streamId", streamId)
            add("title", title)
            add("duration", watchSeconds)
            add("startedAt", startTime)
            add("endedAt", endTime)
            add("resolution", resolution)
            add("syncState", syncState)
            add("syncedAt", syncedAt)
            add("retryCount", retryCount)
        }
        return super.internalToString(helper)
    }
}
