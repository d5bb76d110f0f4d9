package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelReadReceiptEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Read receipts kept per channel. [getByIdNowImpl] is the typed lookup by channel id; the Room
 * implementation serves the generic getByIdNow with it.
 */
@Dao
internal abstract class ChannelReadReceiptDao : EkoObjectDao<ChannelReadReceiptEntity>() {

    @Query("SELECT * from channel_read_receipt where channelId = :id LIMIT 1")
    abstract fun getByIdNowImpl(id: String): ChannelReadReceiptEntity?

    @Query("SELECT * from channel_read_receipt where channelId = :channelId LIMIT 1")
    abstract fun getById(channelId: String): Flowable<ChannelReadReceiptEntity>

    /**
     * Receipts whose latest segment is ahead of the one last synced.
     */
    @Query("SELECT * from channel_read_receipt where latestSyncSegment < latestSegment")
    abstract fun getUnsyncReadReceipts(): List<ChannelReadReceiptEntity>

    @Query("DELETE from channel_read_receipt")
    abstract override fun deleteAll()

    @Query("DELETE from channel_read_receipt where channelId = :channelId")
    abstract fun deleteByChannelId(channelId: String)

    /**
     * Only moves latestSegment forward.
     */
    @Query("UPDATE channel_read_receipt set latestSegment = :segment where channelId = :channelId and latestSegment < :segment")
    abstract fun updateLatestSegment(channelId: String, segment: Int)

    /**
     * Only moves latestSyncSegment forward.
     */
    @Query("UPDATE channel_read_receipt set latestSyncSegment = :segment where channelId = :channelId and latestSyncSegment < :segment")
    abstract fun updateLatestSyncSegment(channelId: String, segment: Int)
}
