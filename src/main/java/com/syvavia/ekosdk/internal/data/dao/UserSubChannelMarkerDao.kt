package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.UserSubChannelMarkerEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * The current user's markers of sub-channels, one row per sub-channel. [getByIdNowImpl] is the
 * typed lookup by id; the Room implementation serves the generic getByIdNow with it.
 */
@Dao
internal abstract class UserSubChannelMarkerDao : EkoObjectDao<UserSubChannelMarkerEntity>() {

    @Query("SELECT * from user_sub_channel_marker where subChannelId = :subChannelId LIMIT 1")
    abstract fun getByIdNowImpl(subChannelId: String): UserSubChannelMarkerEntity?

    @Query("SELECT * from user_sub_channel_marker where subChannelId = :subChannelId LIMIT 1")
    abstract fun getById(subChannelId: String): Flowable<UserSubChannelMarkerEntity>

    @Query("DELETE from user_sub_channel_marker")
    abstract override fun deleteAll()

    @Query("DELETE from user_sub_channel_marker where subChannelId = :subChannelId")
    abstract fun deleteById(subChannelId: String)

    /**
     * Only moves readToSegment forward.
     */
    @Query("UPDATE user_sub_channel_marker set readToSegment = :segment where subChannelId = :subChannelId and readToSegment < :segment")
    abstract fun updateReadToSegment(subChannelId: String, segment: Int)

    @Query("DELETE from user_sub_channel_marker where channelId = :channelId")
    abstract fun deleteByChannelId(channelId: String)
}
