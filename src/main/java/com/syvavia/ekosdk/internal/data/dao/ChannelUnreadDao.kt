package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelUnreadEntity

/**
 * Unread state of channels, one row per channel.
 */
@Dao
internal abstract class ChannelUnreadDao : EkoObjectDao<ChannelUnreadEntity>() {

    @Query("SELECT * from channel_unread where channelId = :channelId LIMIT 1")
    abstract override fun getByIdNow(channelId: String): ChannelUnreadEntity?

    @Query("DELETE from channel_unread")
    abstract override fun deleteAll()
}
