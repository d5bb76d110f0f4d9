package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.MessageMarkerEntity
import org.joda.time.DateTime

/**
 * Read and delivered counts of messages, one row per message.
 */
@Dao
internal abstract class MessageMarkerDao : EkoObjectDao<MessageMarkerEntity>() {

    @Query("SELECT * from message_marker where messageId = :messageId LIMIT 1")
    abstract override fun getByIdNow(messageId: String): MessageMarkerEntity?

    /**
     * A message read by [readCount] members means every earlier message of the sub-channel was
     * read by at least as many: raises the read count of the markers created before [createdAt].
     */
    @Query("UPDATE message_marker set readCount = :readCount where subChannelId = :subChannelId and createdAt < :createdAt and readCount < :readCount")
    abstract fun updatePreviousMarkersReadCount(subChannelId: String, readCount: Int, createdAt: DateTime?)

    /**
     * Same rule as [updatePreviousMarkersReadCount], for the delivered count.
     */
    @Query("UPDATE message_marker set deliveredCount = :deliveredCount where subChannelId = :subChannelId and createdAt < :createdAt and deliveredCount < :deliveredCount")
    abstract fun updatePreviousMarkersDeliveredCount(subChannelId: String, deliveredCount: Int, createdAt: DateTime?)

    @Query("DELETE from message_marker")
    abstract override fun deleteAll()
}
