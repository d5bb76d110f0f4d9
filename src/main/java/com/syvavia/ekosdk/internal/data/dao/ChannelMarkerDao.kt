package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChannelMarkerEntity

/**
 * Channel markers (unread count and mention state of a channel for a user).
 */
@Dao
internal abstract class ChannelMarkerDao : EkoObjectDao<ChannelMarkerEntity>() {

    @Query("DELETE from channel_marker")
    abstract override fun deleteAll()
}
