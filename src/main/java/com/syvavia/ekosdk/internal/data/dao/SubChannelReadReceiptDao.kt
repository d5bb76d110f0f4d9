/*
 * Tracks per-sub-channel read progress as two segment numbers that only move forward.
 * getUnsyncReadReceipts picks up rows whose latestSegment has gone past latestSyncSegment. For
 * example, with sync 4 and latest 5, a row is returned until updateLatestSyncSegment raises it to
 * 5. Calling updateLatestSegment with 3 on that row changes nothing.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Read receipts kept per sub-channel (the legacy form), in the read_receipt table.
 */
@Dao
internal abstract class SubChannelReadReceiptDao : EkoObjectDao<SubChannelReadReceiptEntity>() {

    /**
     * Returns null when no receipt exists for the sub-channel.
     */
    @Query("SELECT * from read_receipt where subChannelId = :subChannelId LIMIT 1")
    abstract override fun getByIdNow(subChannelId: String): SubChannelReadReceiptEntity?

    @Query("SELECT * from read_receipt where subChannelId = :subChannelId LIMIT 1")
    abstract fun getById(subChannelId: String): Flowable<SubChannelReadReceiptEntity>

    /**
     * Receipts whose latest segment is ahead of the one last synced.
     */
    @Query("SELECT * from read_receipt where latestSyncSegment < latestSegment")
    abstract fun getUnsyncReadReceipts(): List<SubChannelReadReceiptEntity>

    /**
     * Clears every receipt, including ones not yet synced.
     */
    @Query("DELETE from read_receipt")
    abstract override fun deleteAll()

    /**
     * An unknown id deletes nothing.
     */
    @Query("DELETE from read_receipt where subChannelId = :subChannelId")
    abstract fun deleteBySubChannelId(subChannelId: String)

    /**
     * Only moves latestSegment forward.
     */
    @Query("UPDATE read_receipt set latestSegment = :segment where subChannelId = :subChannelId and latestSegment < :segment")
    abstract fun updateLatestSegment(subChannelId: String, segment: Int)

    /**
     * Only moves latestSyncSegment forward.
     */
    @Query("UPDATE read_receipt set latestSyncSegment = :segment where subChannelId = :subChannelId and latestSyncSegment < :segment")
    abstract fun updateLatestSyncSegment(subChannelId: String, segment: Int)
}
