/*
 * Caches polls in the poll table, with lookups by id, a full wipe and a soft delete that keeps the
 * row.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.PollEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class PollDao : EkoObjectDao<PollEntity>() {

    /**
     * Emits the poll and again on each change to the poll table. Emits nothing while the id is
     * absent.
     */
    @Query("select * from poll where pollId = :pollId")
    abstract fun getPoll(pollId: String): Flowable<PollEntity>

    @Query("select * from poll where pollId = :id limit 1")
    abstract fun getByIdNowImpl(id: String): PollEntity?

    override fun getByIdNow(id: String): PollEntity? = getByIdNowImpl(id)

    @Query("delete from poll")
    abstract override fun deleteAll()

    /**
     * Marks the poll deleted and keeps its row.
     */
    @Query("update poll set isDeleted = 1 where pollId = :pollId")
    abstract fun deletePoll(pollId: String): Completable
}
