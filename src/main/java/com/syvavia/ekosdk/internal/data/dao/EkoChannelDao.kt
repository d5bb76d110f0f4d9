/*
 * Stores channels and keeps their channel_tag rows in step with each channel's tag list. Every
 * insert or update writes the channel through the base DAO and then passes its tags to the tag
 * DAO, all inside one transaction. Most reads join channel with channel_membership and
 * channel_extra to add the membership and local segment columns, so those reads skip a channel
 * that lacks either row. Deleting a channel first clears its membership and extra rows, and the
 * session-start cleanup feeds inactive ids into that delete.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.EkoChannelReadStatus
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoChannelTag
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * Channels. Writing a channel also writes its channel_tag rows, which the tag filters of the
 * channel queries read.
 */
@Dao
internal abstract class EkoChannelDao : EkoObjectDao<EkoChannelEntity>() {

    /**
     * Fetched from UserDatabase the first time updateTags runs, not when the DAO is created.
     */
    private val channelTagDao by lazy { UserDatabase.get().channelTagDao() }

    @Transaction
    override fun insert(obj: EkoChannelEntity) {
        super.insert(obj)
        updateTags(obj)
    }

    @Transaction
    override fun insert(objects: List<@JvmWildcard EkoChannelEntity>) {
        // The whole batch is inserted first, and then each channel's tags are handled in turn,
        // still inside the one transaction.
        super.insert(objects)
        objects.forEach { updateTags(it) }
    }

    @Transaction
    override fun update(obj: EkoChannelEntity) {
        // Updates hand the tags to updateTags the same way inserts do.
        super.update(obj)
        updateTags(obj)
    }

    private fun updateTags(channel: EkoChannelEntity) {
        val tags = channel.tags
        // retainAll always gets the full current list, even an empty one, while the insert is
        // skipped when the list is empty. With tags [a, b] this calls retainAll(id, [a, b]) and
        // then inserts the rows (id, a) and (id, b).
        channelTagDao.retainAll(channel.channelId, tags.toTypedArray())
        if (tags.isNotEmpty()) {
            channelTagDao.insert(tags.map { EkoChannelTag(channel.channelId, it) })
        }
    }

    /**
     * Removes the channel with its members and its local extra row.
     */
    @Transaction
    open fun deleteById(channelId: String) {
        // The membership and extra rows go first and the channel row last, all within this
        // method's transaction, so the three deletes happen together or not at all.
        val database = UserDatabase.get()
        database.channelMembershipDao().deleteAllFromChannel(channelId)
        database.channelExtraDao().deleteAllFromChannel(channelId)
        deleteByIdImpl(channelId)
    }

    /**
     * Run when a session starts: channels the current user no longer belongs to (membership none
     * or banned) are removed, and every remaining channel is marked as not being read.
     */
    @Transaction
    open fun deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
        // Inactive ids are read for the signed-in user at call time. Each one is removed through
        // deleteById inside this transaction.
        getInactiveIds(AmityCoreClient.getUserId()).forEach { deleteById(it) }
        // Afterwards every extra row not already NOT_READING is set to it, including rows of
        // channels that were just kept.
        UserDatabase.get().channelExtraDao().updateAllReadStatuses(EkoChannelReadStatus.NOT_READING)
    }

    /**
     * The comma joins are inner joins: a channel appears only when it has an extra row and a
     * membership row for this userId in the given state.
     */
    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel_membership.membership = :membership and channel_membership.userId = :userId")
    abstract fun getAllJoinedChannelsImpl(userId: String, membership: String): Flowable<List<EkoChannelWithMembershipAndExtra>>

    /**
     * Each case-when turns a filter off by swapping in `channelId is not null`, which any row with
     * a channelId passes, so an empty id list is never matched with IN. A null isDeleted also
     * drops that filter. Rows must be updated strictly after now and be absent from
     * amity_paging_id for this hash and nonce. Of those, only the newest by updatedAt is emitted.
     */
    @Query("SELECT * from channel where channel.channelType in (:types) and case when :isFilterByMemberships then channel.channelId in (SELECT channelId from channel_membership where membership in (:memberships) and userId = :userId) else channel.channelId is not null end and case when :isIncludingTags then channel.channelId in (SELECT channelId from channel_tag where tagName in (:includingTags)) else channel.channelId is not null end and case when :isExcludingTags then channel.channelId not in (SELECT channelId from channel_tag where tagName in (:excludingTags)) else channel.channelId is not null end and case when :isDeleted is not null then channel.isDeleted = :isDeleted else channel.channelId is not null end and channel.updatedAt > :now and channel.channelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by channel.updatedAt  desc limit 1")
    abstract fun getLatestChannelImpl(
        types: Array<String>,
        isFilterByMemberships: Boolean,
        userId: String,
        memberships: Array<String>,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoChannelEntity>

    /**
     * The newest channel of the given types, updated after [now], that the paging list filed under
     * [hash] and [nonce] does not hold yet. Empty [memberships] or tag lists turn that filter off.
     */
    fun getLatestChannel(
        types: List<String>,
        userId: String,
        memberships: List<String>,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoChannelEntity> {
        // Each flag comes from whether its list is empty: with memberships empty,
        // isFilterByMemberships is false and the membership subquery does not apply.
        return getLatestChannelImpl(
            types.toTypedArray(),
            memberships.isNotEmpty(),
            userId,
            memberships.toTypedArray(),
            includingTags.isNotEmpty(),
            includingTags.toTypedArray(),
            excludingTags.isNotEmpty(),
            excludingTags.toTypedArray(),
            isDeleted,
            hash,
            nonce,
            now
        )
    }

    /**
     * Inner joins again: a channel with no membership or extra row emits nothing here.
     */
    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = :channelId LIMIT 1")
    abstract fun getChannelImpl(channelId: String): Flowable<EkoChannelWithMembershipAndExtra>

    fun getChannel(channelId: String): Flowable<EkoChannelEntity> {
        // map { it } only widens the element type to EkoChannelEntity; the joined object itself is
        // what gets emitted.
        return getChannelImpl(channelId).map { it }
    }

    /**
     * Blocking form of getChannelImpl; null when there is no joined row.
     */
    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = :channelId LIMIT 1")
    abstract fun getByIdNowImpl(channelId: String): EkoChannelWithMembershipAndExtra?

    override fun getByIdNow(channelId: String): EkoChannelEntity? = getByIdNowImpl(channelId)

    /**
     * Reads channel alone and matches internalChannelId, so it also finds channels with no
     * membership or extra row, without the segment columns.
     */
    @Query("SELECT channel.* from channel where channel.internalChannelId = :internalId LIMIT 1")
    abstract fun getByInternalIdNowImpl(internalId: String): EkoChannelEntity?

    @Query("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId  IN (:ids)")
    abstract fun getByIdsNowImpl(ids: List<String>): List<EkoChannelWithMembershipAndExtra>

    /**
     * Ids that have no stored channel or lack a joined row are left out, and the result follows
     * the query's order, not the order of ids.
     */
    override fun getByIdsNow(ids: List<String>): List<EkoChannelEntity> = getByIdsNowImpl(ids)

    /**
     * Only 'member' counts here. The Flowable emits again when channel or channel_membership rows
     * change.
     */
    @Query("SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where membership = 'member' and userId = :userId)")
    abstract fun getActiveIds(userId: String): Flowable<List<String>>

    /**
     * Read once at session start: ids where this user's membership is 'none' or 'banned'.
     */
    @Query("SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where (membership = 'none' or membership = 'banned') and userId = :userId)")
    abstract fun getInactiveIds(userId: String): List<String>

    /**
     * Null when the channel is absent or its preview id column is null.
     */
    @Query("SELECT messagePreviewId FROM  channel WHERE channelId = :channelId LIMIT 1")
    abstract fun getMessagePreviewId(channelId: String): String?

    @Query("DELETE from channel")
    abstract override fun deleteAll()

    /**
     * Writes without any condition, unlike updateMessageCount, which only raises the count.
     */
    @Query("UPDATE channel set lastActivity = :lastActivity where channelId = :channelId")
    abstract fun updateLastActivity(channelId: String, lastActivity: DateTime)

    @Query("UPDATE channel set isMuted = :isMuted where channelId = :channelId")
    abstract fun updateIsMuted(channelId: String, isMuted: Boolean)

    /**
     * Writes the channelId onto itself: no data changes, but observers of the channel table run
     * again.
     */
    @Query("UPDATE channel set channelId = :channelId where channelId = :channelId")
    abstract fun notifyChanges(channelId: String)

    /**
     * Only moves messageCount up.
     */
    @Query("UPDATE channel set messageCount = :messageCount where channelId = :channelId and messageCount < :messageCount")
    abstract fun updateMessageCount(channelId: String, messageCount: Int)

    /**
     * Removes only the channel row; deleteById also clears the membership and extra rows.
     */
    @Query("DELETE from channel where channelId = :channelId")
    abstract fun deleteByIdImpl(channelId: String)

    @Query("UPDATE channel set channelMarkerHash = :hash where channelId = :channelId")
    abstract fun updateMarkerHash(channelId: String, hash: Int)

    @Query("UPDATE channel set messagePreviewId = :messagePreviewId where channelId = :channelId")
    abstract fun updateMessagePreview(channelId: String, messagePreviewId: String)

    /**
     * One UPDATE writes the same hash onto every listed channel; ids with no stored row are
     * skipped.
     */
    @Query("UPDATE channel set channelMarkerHash = :hash where channelId in (:channelIds)")
    abstract fun notifyChannelsChanges(channelIds: List<String>, hash: Int)
}
