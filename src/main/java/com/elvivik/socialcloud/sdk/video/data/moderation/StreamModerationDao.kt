/*
 * Room access to stream moderation rows keyed by moderationId. One query streams a row as a
 * Flowable that re-emits when the table changes, another reads it once, and a third clears the
 * table; the public methods delegate to abstract queries that Room generates.
 */
package com.elvivik.socialcloud.sdk.video.data.moderation

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class StreamModerationDao: EkoObjectDao<StreamModerationEntity>() {

    fun getById(moderationId: String): Flowable<StreamModerationEntity> {
        return getByIdImpl(moderationId)
    }

    @Query("SELECT * from stream_moderation where moderationId = :moderationId")
    abstract fun getByIdImpl(moderationId: String): Flowable<StreamModerationEntity>

    /**
     * Overrides the base lookup so generic callers reach the same query; it returns null when no
     * row matches instead of throwing.
     */
    override fun getByIdNow(moderationId: String): StreamModerationEntity? {
        return getByIdNowImpl(moderationId)
    }

    @Query("SELECT * from stream_moderation where moderationId = :moderationId")
    abstract fun getByIdNowImpl(moderationId: String): StreamModerationEntity?

    @Query("DELETE from stream_moderation")
    abstract override fun deleteAll()

}
