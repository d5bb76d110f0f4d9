/*
 * Keeps a local record of stream viewing sessions and tracks their sync progress. Sessions are
 * inserted, updated, marked SYNCING, and then marked either SYNCED or back to PENDING with their
 * retry count raised. A session whose count passes MAX_RETRY is deleted, and resetSyncState
 * returns any rows left in SYNCING to PENDING.
 */
package com.elvivik.socialcloud.sdk.video.data.session

import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamSessionEntity
import com.elvivik.socialcloud.sdk.video.data.stream.StreamSessionSyncState
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * A row is deleted once retryCount exceeds this, so with 3 the failure that raises the count to 4
 * removes it.
 */
const val MAX_RETRY = 3
internal class StreamSessionRepository : EkoObjectRepository() {

    fun getStreamSessionCollection(syncStateArray: Array<StreamSessionSyncState>): Flowable<List<EkoStreamSessionEntity>> {
        val streamDao = UserDatabase.get().streamSessionDao()
        // Enum values are mapped to their stored string keys, because the DAO query compares the
        // syncState column as text.
        val syncStateList = syncStateArray.map { it.key }
        return streamDao.getAll(syncStateList.toTypedArray())
    }

    fun getById(sessionId: String): Flowable<EkoStreamSessionEntity> {
        val streamDao = UserDatabase.get().streamSessionDao()
        return streamDao.getById(sessionId)
    }

    /**
     * Rows still SYNCING, for example after a sync that never finished, become eligible again as
     * PENDING.
     */
    fun resetSyncState() {
        val streamDao = UserDatabase.get().streamSessionDao()
        streamDao.updateSyncState(StreamSessionSyncState.SYNCING, StreamSessionSyncState.PENDING)
    }

    /**
     * Fields not set here, such as syncState and retryCount, keep the entity's defaults.
     */
    fun createStreamSession(sessionId: String, streamId: String, title: String, startedAt: DateTime, resolution: String) {
        val streamDao = UserDatabase.get().streamSessionDao()
        val streamSession = EkoStreamSessionEntity().apply {
            this.sessionId = sessionId
            this.streamId = streamId
            this.title = title
            this.startTime = startedAt
            this.resolution = resolution
        }
        streamDao.insert(streamSession)
    }

    fun updateStreamSession(streamEntity: EkoStreamSessionEntity) {
        val streamDao = UserDatabase.get().streamSessionDao()
        streamDao.update(streamEntity)
    }

    /**
     * Mutates the caller's entities in place before writing, so those objects reflect the new
     * state afterwards.
     */
    fun markAsSyncing(streamEntities: List<EkoStreamSessionEntity>) {
        val streamDao = UserDatabase.get().streamSessionDao()
        streamEntities.forEach {
            it.syncState = StreamSessionSyncState.SYNCING.key
        }
        streamDao.update(streamEntities)
    }

    fun markAsSynced(streamEntities: List<EkoStreamSessionEntity>) {
        val streamDao = UserDatabase.get().streamSessionDao()
        streamEntities.forEach {
            it.syncState = StreamSessionSyncState.SYNCED.key
        }
        streamDao.update(streamEntities)
    }

    /**
     * The update is written before the retry check, so a row over the limit is saved first and
     * then deleted.
     */
    fun markAsFailed(streamEntities: List<EkoStreamSessionEntity>) {
        val streamDao = UserDatabase.get().streamSessionDao()
        streamEntities.forEach {
            it.syncState = StreamSessionSyncState.PENDING.key
            it.retryCount += 1
        }
        streamDao.update(streamEntities)
        deleteIfExceedRetry(streamEntities)
    }

    private fun deleteIfExceedRetry(streamEntities: List<EkoStreamSessionEntity>) {
        val streamDao = UserDatabase.get().streamSessionDao()
        streamEntities
            .forEach {
                // Checks the in-memory counts just incremented, not a fresh read from the
                // database.
                if (it.retryCount > MAX_RETRY) {
                    streamDao.delete(it)
                }
            }
    }
}
