package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.syvavia.ekosdk.EkoChannelExtra
import com.syvavia.ekosdk.EkoChannelReadStatus
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Local-only state of channels (read status, segments reached on this device), one row per
 * channel. Channel reads join on it, so every stored channel needs its row.
 */
@Dao
internal abstract class EkoChannelExtraDao : EkoObjectDao<EkoChannelExtra>() {

    /**
     * Adds the channel's extra row when it has none; an existing row keeps its local state.
     */
    @Transaction
    open fun insertOrUpdate(id: String) {
        if (getByIdNow(id) == null) {
            insertImpl(EkoChannelExtra(id))
        }
    }

    @Transaction
    open fun insertOrUpdate(ids: List<String>) {
        ids.forEach { insertOrUpdate(it) }
    }

    @Query("SELECT * from channel_extra where channelId = :id LIMIT 1")
    abstract override fun getByIdNow(id: String): EkoChannelExtra?

    @Query("SELECT * from channel_extra where channelId = :id LIMIT 1")
    abstract fun getById(id: String): Flowable<EkoChannelExtra>

    @Query("SELECT channelId from channel_extra where readStatus = :readStatus")
    abstract fun getAllIdsByReadStatus(readStatus: EkoChannelReadStatus): Single<List<String>>

    @Query("DELETE from channel_extra")
    abstract override fun deleteAll()

    @Query("UPDATE channel_extra set readStatus = :status where readStatus != :status")
    abstract fun updateAllReadStatuses(status: EkoChannelReadStatus)

    @Query("UPDATE channel_extra set readStatus = :readMode where channelId = :id")
    abstract fun updateReadStatus(id: String, readMode: EkoChannelReadStatus)

    /**
     * Only moves localReadToSegment forward.
     */
    @Query("UPDATE channel_extra set localReadToSegment = :localReadToSegment where channelId = :channelId and localReadToSegment < :localReadToSegment")
    abstract fun updateLocalReadToSegment(channelId: String, localReadToSegment: Int)

    /**
     * Only moves localLastMentionedSegment forward.
     */
    @Query("UPDATE channel_extra set localLastMentionedSegment = :localLastMentionedSegment where channelId = :channelId and localLastMentionedSegment < :localLastMentionedSegment")
    abstract fun updateLocalLastMentionedSegment(channelId: String, localLastMentionedSegment: Int)

    @Query("DELETE from channel_extra where channelId = :channelId")
    abstract fun deleteAllFromChannel(channelId: String)
}
