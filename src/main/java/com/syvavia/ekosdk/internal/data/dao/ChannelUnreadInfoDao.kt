package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelUnreadInfoEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Unread count and mention state of channels, one row per channel.
 */
@Dao
internal abstract class ChannelUnreadInfoDao : EkoObjectDao<ChannelUnreadInfoEntity>() {

    @Query("SELECT * from channel_unread_info where channelId = :channelId LIMIT 1")
    abstract override fun getByIdNow(channelId: String): ChannelUnreadInfoEntity?

    /**
     * Emits every row again whenever the channel_unread_info table changes.
     */
    @Query("SELECT * from channel_unread_info")
    abstract fun getAll(): Flowable<List<ChannelUnreadInfoEntity>>

    @Query("DELETE from channel_unread_info")
    abstract override fun deleteAll()
}
