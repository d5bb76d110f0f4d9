/*
 * Room queries for the stream table that back EkoObjectDao's shared lookup and delete methods.
 * Each public method forwards to an abstract Room-generated query and converts arguments on the
 * way: booleans become 0 or 1, and the current time is captured for the latest-stream lookup.
 * Flowable queries re-emit after any write to the table, and updateStream relies on this.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
abstract class EkoStreamDao : EkoObjectDao<EkoStreamEntity>() {

    fun getById(streamId: String): Flowable<EkoStreamEntity> {
        return getByIdImpl(streamId)
    }

    @Query("SELECT * from stream where streamId = :streamId")
    abstract fun getByIdImpl(streamId: String?): Flowable<EkoStreamEntity>

    override fun getByIdNow(streamId: String): EkoStreamEntity? {
        return getByIdNowImpl(streamId)
    }

    @Query("SELECT * from stream where streamId = :streamId")
    abstract fun getByIdNowImpl(streamId: String): EkoStreamEntity?

    override fun getByIdsNow(streamIds: List<String>): List<EkoStreamEntity> {
        return getByIdsNowImpl(streamIds)
    }

    @Query("SELECT * from stream where streamId  in (:streamIds)")
    abstract fun getByIdsNowImpl(streamIds: List<String>): List<EkoStreamEntity>

    /**
     * SQLite stores the flag as an integer, so true is written as 1 and false as 0.
     */
    fun updateStreamIsBanned(streamId: String, isBanned: Boolean) {
        updateStreamIsBannedImpl(streamId, if (isBanned) 1 else 0)
    }

    @Query("UPDATE stream set isBanned = :isBanned where streamId = :streamId")
    abstract fun updateStreamIsBannedImpl(streamId: String, isBanned: Int)

    /**
     * Flags every row that is not already flagged instead of removing it; deleteAll below removes
     * rows outright.
     */
    @Transaction
    open fun softDelete() {
        softDeleteImpl()
    }

    @Query("UPDATE stream set isDeleted = 1 where isDeleted = 0")
    abstract fun softDeleteImpl()

    @Query("DELETE from stream")
    abstract override fun deleteAll()

    @Transaction
    open fun updateStream(streamId: String) {
        updateStreamImpl(streamId)
    }

    // We are forcing to emit change to the UI by calling [notifyChanges] after we persist stream.
    @Query("UPDATE stream set streamId = :streamId where streamId = :streamId")
    abstract fun updateStreamImpl(streamId: String)

    /**
     * now is read once here and bound into the query, so the returned Flowable compares updatedAt
     * against that same instant every time it re-queries.
     */
    fun getLatestStream(statuses: List<String>): Flowable<EkoStreamEntity> {
        val now = DateTime.now()
        return getLatestStreamImpl(statuses, now)
    }

    /**
     * Of the matching parent streams, only the one with the greatest updatedAt is returned.
     */
    @Query(
        "SELECT * from stream where status in (:statuses) and stream.updatedAt > :now and stream.isParent = 1 order by stream.updatedAt DESC limit 1"
    )
    abstract fun getLatestStreamImpl(statuses: List<String>, now: DateTime): Flowable<EkoStreamEntity>

}
