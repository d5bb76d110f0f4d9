/*
 * Room access to stream viewing sessions: a live query of sessions in chosen sync states, a
 * per-session observable, a bulk sync-state rewrite and a table clear. Sync states are stored as
 * their string keys, so the enum wrapper converts them before calling the raw UPDATE.
 */
package com.elvivik.socialcloud.sdk.video.data.session

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamSessionEntity
import com.elvivik.socialcloud.sdk.video.data.stream.StreamSessionSyncState
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class EkoStreamSessionDao : EkoObjectDao<EkoStreamSessionEntity>() {

    fun getAll(syncStates: Array<String>): Flowable<List<EkoStreamSessionEntity>> {
        return getAllImpl(syncStates)
    }

    /**
     * Returns only sessions with positive watchSeconds, newest startTime first; an empty
     * syncStates array matches no rows.
     */
    @Query("SELECT * from stream_session where syncState in (:syncStates) AND watchSeconds > 0 order by startTime DESC")
    abstract fun getAllImpl(syncStates: Array<String>): Flowable<List<EkoStreamSessionEntity>>

    fun getById(sessionId: String): Flowable<EkoStreamSessionEntity> {
        return getByIdImpl(sessionId)
    }

    @Query("SELECT * from stream_session where sessionId = :sessionId")
    abstract fun getByIdImpl(sessionId: String): Flowable<EkoStreamSessionEntity>

    /**
     * Moves every row in fromState to toState in one statement, for example SYNCING to PENDING;
     * rows in other states are left untouched.
     */
    @Transaction
    open fun updateSyncState(fromState: StreamSessionSyncState, toState: StreamSessionSyncState) {
        updateSyncStateImpl(fromState.key, toState.key)
    }

    @Query("UPDATE stream_session set syncState = :toState where syncState = :fromState")
    abstract fun updateSyncStateImpl(fromState: String, toState: String)

    @Query("DELETE from stream_session")
    abstract override fun deleteAll()
}
