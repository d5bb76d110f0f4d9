/*
 * Holds unread counts and mention state per sub-channel in sub_channel_unread_info, with lookup by
 * sub-channel, listing by channel and deletes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelUnreadInfoEntity

/**
 * Unread state of sub-channels, one row per sub-channel.
 */
@Dao
internal abstract class SubChannelUnreadInfoDao : EkoObjectDao<SubChannelUnreadInfoEntity>() {

    /**
     * Returns null when the sub-channel has no row.
     */
    @Query("SELECT * from sub_channel_unread_info where subChannelId = :subChannelId LIMIT 1")
    abstract override fun getByIdNow(subChannelId: String): SubChannelUnreadInfoEntity?

    @Query("SELECT * from sub_channel_unread_info where channelId = :channelId")
    abstract fun getByChannelIdNow(channelId: String): List<SubChannelUnreadInfoEntity>

    /**
     * An unknown id deletes nothing and raises no error.
     */
    @Query("DELETE from sub_channel_unread_info where subChannelId = :subChannelId")
    abstract fun deleteBySubChannelId(subChannelId: String)

    @Query("DELETE from sub_channel_unread_info")
    abstract override fun deleteAll()
}
