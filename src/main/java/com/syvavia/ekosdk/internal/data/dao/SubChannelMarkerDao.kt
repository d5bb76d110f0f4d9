package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelMarkerEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Sub-channel markers, one row per sub-channel. [getByIdNowImpl] is the typed lookup by id; the
 * Room implementation serves the generic getByIdNow with it.
 */
@Dao
internal abstract class SubChannelMarkerDao : EkoObjectDao<SubChannelMarkerEntity>() {

    @Query("SELECT * from sub_channel_marker where subChannelId = :subChannelId LIMIT 1")
    abstract fun getByIdNowImpl(subChannelId: String): SubChannelMarkerEntity?

    @Query("SELECT * from sub_channel_marker where subChannelId = :subChannelId LIMIT 1")
    abstract fun getById(subChannelId: String): Flowable<SubChannelMarkerEntity>

    @Query("DELETE from sub_channel_marker")
    abstract override fun deleteAll()

    @Query("DELETE from sub_channel_marker where subChannelId = :subChannelId")
    abstract fun deleteById(subChannelId: String)
}
