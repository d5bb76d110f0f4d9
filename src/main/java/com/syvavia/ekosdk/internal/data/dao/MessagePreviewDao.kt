/*
 * Stores message previews in the message_preview table and serves them by sub-channel id, by
 * preview id or by channel, either as one-shot blocking reads or as a Flowable. It also supports
 * deletes and an in-place rename of sub-channel details.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * Message previews, keyed by sub-channel: [getByIdNow] looks a preview up by its sub-channel id.
 */
@Dao
internal abstract class MessagePreviewDao : EkoObjectDao<MessagePreviewEntity>() {

    @Query("SELECT * from message_preview where subChannelId = :subChannelId LIMIT 1")
    abstract override fun getByIdNow(subChannelId: String): MessagePreviewEntity?

    @Query("SELECT * from message_preview where message_preview.subChannelId IN (:subChannelIds)")
    abstract override fun getByIdsNow(subChannelIds: List<String>): List<MessagePreviewEntity>

    /**
     * Keyed on messagePreviewId, not the sub-channel id that getByIdNow uses. Room's Flowable
     * emits the row and emits again on each change to message_preview, but emits nothing while no
     * row matches.
     */
    @Query("SELECT * from message_preview where messagePreviewId = :messagePreviewId LIMIT 1")
    abstract fun getById(messagePreviewId: String): Flowable<MessagePreviewEntity>

    /**
     * Blocking form of getById, which returns null when no preview has this id.
     */
    @Query("SELECT * from message_preview where messagePreviewId = :messagePreviewId LIMIT 1")
    abstract fun getByIdMessageIdNow(messagePreviewId: String): MessagePreviewEntity?

    /**
     * The channel's most recently updated preview.
     */
    @Query("SELECT * from message_preview where channelId = :channelId order by updatedAt desc LIMIT 1")
    abstract fun getByChannelId(channelId: String): MessagePreviewEntity?

    @Query("DELETE from message_preview")
    abstract override fun deleteAll()

    /**
     * Removes at most the rows carrying this preview id; an unknown id deletes nothing.
     */
    @Query("DELETE from message_preview where messagePreviewId = :messagePreviewId")
    abstract fun deleteById(messagePreviewId: String)

    /**
     * Rewrites the name and timestamp on every preview row of the sub-channel, leaving the rest of
     * each row as it was.
     */
    @Query("UPDATE message_preview set subChannelName = :subChannelName, subChannelUpdatedAt = :subChannelUpdatedAt where subChannelId = :subChannelId")
    abstract fun updateSubChannelInfo(subChannelId: String, subChannelName: String, subChannelUpdatedAt: DateTime)

    /**
     * Any non-zero isDeleted counts, so a flag stored as 1 is removed and 0 is kept.
     */
    @Query("DELETE from message_preview where isDeleted != 0")
    abstract fun clearDeletedMessagePreviews()
}
