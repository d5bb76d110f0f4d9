/*
 * Caches sub-channels in sub_channel. It offers lookups, a paging-aware query for the newest
 * unseen sub-channel, hard and soft deletes, and single-column updates. Writing the marker hashes
 * or self-assigning the id changes a row so that observers of the table run again.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SubChannelEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class SubChannelDao : EkoObjectDao<SubChannelEntity>() {

    /**
     * Emits the row and again on each change to sub_channel, and emits nothing while the id is
     * absent.
     */
    @Query("select * from sub_channel where subChannelId = :subChanelId")
    abstract fun getSubChannel(subChanelId: String): Flowable<SubChannelEntity>

    @Query("select * from sub_channel where subChannelId = :id limit 1")
    abstract fun getByIdNowImpl(id: String): SubChannelEntity?

    override fun getByIdNow(id: String): SubChannelEntity? = getByIdNowImpl(id)

    /**
     * The list form emits an empty list when the sub-channel is absent.
     */
    @Query("select * from sub_channel where subChannelId IN (:subChanelId)")
    abstract fun observeSubChanel(subChanelId: String): Flowable<List<SubChannelEntity>>

    /**
     * A non-null isDeleted filters on that flag. A null one turns the CASE into "subChannelId is
     * not null", which holds for every row with an id. For example, isDeleted null returns the
     * newest such row with updatedAt after now that is not filed under hash and nonce.
     */
    @Query("SELECT * from sub_channel where case when :isDeleted is not null then sub_channel.isDeleted = :isDeleted else sub_channel.subChannelId is not null end and sub_channel.updatedAt > :now and sub_channel.subChannelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by sub_channel.updatedAt desc limit 1")
    abstract fun getLatestSubChannelImpl(isDeleted: Boolean?, hash: Int, nonce: Int, now: DateTime): Flowable<SubChannelEntity>

    /**
     * The newest sub-channel updated after [now] that the paging list filed under [hash] and
     * [nonce] does not hold yet.
     */
    fun getLatestSubChannel(isDeleted: Boolean?, hash: Int, nonce: Int, now: DateTime): Flowable<SubChannelEntity> {
        return getLatestSubChannelImpl(isDeleted, hash, nonce, now)
    }

    @Query("delete from sub_channel")
    abstract override fun deleteAll()

    /**
     * Removes the row, unlike softDeleteById, which keeps it and sets isDeleted to 1.
     */
    @Query("delete from sub_channel where subChannelId = :subChanelId")
    abstract fun deleteById(subChanelId: String): Completable

    @Query("update sub_channel set isDeleted = 1 where subChannelId = :subChanelId ")
    abstract fun softDeleteById(subChanelId: String): Completable

    /**
     * The hash is written as given; an unknown id updates nothing.
     */
    @Query("UPDATE sub_channel set subChannelMarkerHash = :hash where subChannelId = :subChannelId")
    abstract fun updateMarkerHash(subChannelId: String, hash: Int)

    @Query("UPDATE sub_channel set userSubChannelMarkerHash = :hash where subChannelId = :subChannelId")
    abstract fun updateUserMarkerHash(subChannelId: String, hash: Int)

    @Query("UPDATE sub_channel set lastActivity = :lastActivity where subChannelId = :subChannelId")
    abstract fun updateLastActivity(subChannelId: String, lastActivity: DateTime)

    @Query("UPDATE sub_channel set latestMessageId = :messageId where subChannelId = :subChannelId")
    abstract fun updateLatestMessage(subChannelId: String, messageId: String)

    @Query("UPDATE sub_channel set messagePreviewId = :messagePreviewId where subChannelId = :subChannelId")
    abstract fun updateMessagePreview(subChannelId: String, messagePreviewId: String)

    /**
     * Writes the subChannelId onto itself: no data changes, but observers of the sub_channel table
     * run again.
     */
    @Query("UPDATE sub_channel set subChannelId = :subChannelId where subChannelId = :subChannelId")
    abstract fun notifyChanges(subChannelId: String)

    /**
     * Writes one hash onto every listed sub-channel; an empty list updates no row.
     */
    @Query("UPDATE sub_channel set subChannelMarkerHash = :hash where subChannelId in (:subChannelIds)")
    abstract fun notifySubChannelsChanges(subChannelIds: List<String>, hash: Int)
}
