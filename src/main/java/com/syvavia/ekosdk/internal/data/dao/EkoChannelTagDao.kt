package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoChannelTag

/**
 * The channel_tag rows: one row per tag of a channel.
 */
@Dao
internal abstract class EkoChannelTagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(objects: List<@JvmWildcard EkoChannelTag>)

    /**
     * Deletes the channel's tag rows whose name is not among [tags].
     */
    @Query("DELETE from channel_tag where channelId = :channelId and tagName not in (:tags)")
    abstract fun retainAll(channelId: String, tags: Array<String>)
}
