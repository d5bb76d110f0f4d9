/*
 * Keeps the local message table and its message_tag rows in step and serves the queries behind
 * message lists. The insert and update overrides run the inherited write and then updateTags
 * inside one Room transaction, so a message and its tag rows commit together. The public wrappers
 * turn caller arguments into the flags the SQL expects: an empty tag array switches a tag subquery
 * off, and an empty type list picks the variant without a type filter. The self-assigning UPDATE
 * and the startup statements exist to re-run observers and to move unfinished sends to failed.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoMessageTag
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * Messages. Writing a message also writes its message_tag rows, which the tag filters of the
 * message queries read. Rows are keyed by uniqueId; messageId is the server's id (equal to the
 * uniqueId until the server assigns one).
 */
@Dao
internal abstract class EkoMessageDao : EkoObjectDao<EkoMessageEntity>() {

    /**
     * Fetched from UserDatabase on first use, that is on the first write that updates tags, and
     * then reused.
     */
    private val messageTagDao by lazy { UserDatabase.get().messageTagDao() }

    /**
     * The message row and its tag rows share this transaction, so a failing tag write also undoes
     * the message insert.
     */
    @Transaction
    override fun insert(obj: EkoMessageEntity) {
        super.insert(obj)
        updateTags(obj)
    }

    @Transaction
    override fun insert(objects: List<@JvmWildcard EkoMessageEntity>) {
        // All messages are inserted first and their tags are then written one message at a time,
        // all inside the same transaction.
        super.insert(objects)
        objects.forEach { updateTags(it) }
    }

    @Transaction
    override fun update(obj: EkoMessageEntity) {
        super.update(obj)
        updateTags(obj)
    }

    /**
     * Tag rows are keyed by messageId. The current tags go to retainAll for that messageId, then
     * one EkoMessageTag per tag is inserted. For example, tags ["a","b"] yield rows
     * (messageId,"a") and (messageId,"b"). With no tags, the insert is skipped and only retainAll
     * runs.
     */
    private fun updateTags(message: EkoMessageEntity) {
        val tags = message.tags
        messageTagDao.retainAll(message.messageId, tags.toTypedArray())
        if (tags.isNotEmpty()) {
            messageTagDao.insert(tags.map { EkoMessageTag(message.messageId, it) })
        }
    }

    /**
     * Keeps the [offset] newest messages of the channel and deletes the older ones.
     */
    @Transaction
    open fun retainLatestFromChannel(channelId: String, offset: Int) {
        // Reading the old messages and deleting them happen in one transaction, so no message can
        // slip in between. For example, 80 messages with offset 50 delete the 30 oldest by
        // createdAt, and offset 0 deletes them all.
        delete(getOldMessages(channelId, offset))
    }

    @Transaction
    open fun softDeleteFromChannelByUserId(channelId: String, userId: String) {
        // Marks every message of the user in the channel as deleted and clears its data. The rows
        // stay in the table, so queries that filter on isDeleted drop them while unfiltered ones
        // still return them.
        softDeleteFromChannelByUserIdImpl(channelId, userId)
    }

    /**
     * Rewrites the user's messages unchanged, so observers of the messages read the user again.
     */
    @Transaction
    open fun updateUser(userId: String) {
        updateUserImpl(userId)
    }

    /**
     * When isDeleted is null, the CASE compares the column with itself, which switches the
     * deletion filter off. Room's single-entity Flowable emits nothing while no row matches and
     * emits again whenever message changes.
     */
    @Query("SELECT message.* from message where message.subChannelId = :subChannelId and message.isDeleted = case when :isDeleted is not null then :isDeleted else isDeleted end order by channelSegment DESC LIMIT 1")
    abstract fun getLatestMessageImpl(subChannelId: String, isDeleted: Boolean?): Flowable<EkoMessageEntity>

    /**
     * The message of the sub-channel with the highest segment.
     */
    fun getLatestMessage(subChannelId: String, isDeleted: Boolean?): Flowable<EkoMessageEntity> {
        return getLatestMessageImpl(subChannelId, isDeleted)
    }

    /**
     * Each CASE holds one optional filter; `message.messageId is not null` stands in as "true"
     * when a filter is off. A null isFilterByParentId takes neither parent branch, so parents are
     * not filtered. Only messages updated after now pass, and the uniqueIds the paging list
     * recorded under this hash and nonce in amity_paging_id are left out.
     */
    @Query("SELECT * from message where message.subChannelId = :subChannelId and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId  when :isFilterByParentId and :parentId is null then message.parentId is null  else message.messageId is not null end and case when :isIncludingTags then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else message.messageId is not null end and case when :isExcludingTags then message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) else message.messageId is not null end and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end and message.updatedAt > :now and message.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by message.updatedAt desc limit 1")
    abstract fun getLatestMessageImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoMessageEntity>

    /**
     * Same query with an added `message.type in (:type)`; an empty type list would match nothing
     * here, which is why the wrapper avoids calling this one with it.
     */
    @Query("SELECT * from message where message.subChannelId = :subChannelId and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId  when :isFilterByParentId and :parentId is null then message.parentId is null  else message.messageId is not null end and case when :isIncludingTags then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else message.messageId is not null end and case when :isExcludingTags then message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) else message.messageId is not null end and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end and message.updatedAt > :now and message.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) and message.type in (:type) order by message.updatedAt desc limit 1")
    abstract fun getLatestMessageWithTypeImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        type: List<String>,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoMessageEntity>

    /**
     * The newest message of the query updated after [now] that the paging list filed under
     * [hash] and [nonce] does not hold yet. Empty tag lists turn that tag filter off; an empty
     * [types] list takes messages of any type.
     */
    fun getLatestMessage(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: Array<String>,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        types: List<String>,
        hash: Int,
        nonce: Int,
        now: DateTime
    ): Flowable<EkoMessageEntity> {
        // An empty type list would turn `type in ()` into a filter no row passes, so the type-free
        // query is used instead. Tag flags come from array emptiness: includingTags [] sets
        // isIncludingTags false, so the tag subquery is skipped rather than matching nothing.
        return if (types.isEmpty()) {
            getLatestMessageImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags,
                isDeleted, hash, nonce, now
            )
        } else {
            getLatestMessageWithTypeImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags,
                isDeleted, types, hash, nonce, now
            )
        }
    }

    /**
     * Like the time-bounded query, but it selects rows whose syncState is not 'synced' in place of
     * the updatedAt check. A NULL syncState fails the `!=` comparison and is left out.
     */
    @Query("SELECT * from message where message.subChannelId = :subChannelId and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId  when :isFilterByParentId and :parentId is null then message.parentId is null  else message.messageId is not null end and case when :isIncludingTags then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else message.messageId is not null end and case when :isExcludingTags then message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) else message.messageId is not null end and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end and message.syncState != 'synced' and message.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by message.updatedAt desc limit 1")
    abstract fun getLatestUnsyncMessageImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        hash: Int,
        nonce: Int
    ): Flowable<EkoMessageEntity>

    @Query("SELECT * from message where message.subChannelId = :subChannelId and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId  when :isFilterByParentId and :parentId is null then message.parentId is null  else message.messageId is not null end and case when :isIncludingTags then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else message.messageId is not null end and case when :isExcludingTags then message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) else message.messageId is not null end and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end and message.syncState != 'synced' and message.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) and message.type in (:type) order by message.updatedAt desc limit 1")
    abstract fun getLatestUnsyncMessageWithTypeImpl(
        subChannelId: String,
        isFilterByParentId: Boolean?,
        parentId: String?,
        isIncludingTags: Boolean,
        includingTags: Array<String>,
        isExcludingTags: Boolean,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        type: List<String>,
        hash: Int,
        nonce: Int
    ): Flowable<EkoMessageEntity>

    /**
     * The newest message of the query that is not synced yet (created, syncing, uploading or
     * failed) and that the paging list filed under [hash] and [nonce] does not hold yet.
     */
    fun getLatestUnsyncMessage(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: Array<String>,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        types: List<String>,
        hash: Int,
        nonce: Int
    ): Flowable<EkoMessageEntity> {
        // The type list chooses between the same pair of variants, for the same reason as
        // getLatestMessage.
        return if (types.isEmpty()) {
            getLatestUnsyncMessageImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags,
                isDeleted, hash, nonce
            )
        } else {
            getLatestUnsyncMessageWithTypeImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags,
                excludingTags.isNotEmpty(), excludingTags,
                isDeleted, types, hash, nonce
            )
        }
    }

    /**
     * The excluded-tag filter has no on/off flag: with an empty array, its subquery returns no ids
     * and so excludes nothing. isSortedAsc binds as 1 or 0, so exactly one ORDER BY CASE yields
     * channelSegment and the other yields NULL for every row. For example, 1 sorts by segment
     * ascending.
     */
    @Query("SELECT * from message where message.subChannelId = :subChannelId and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId  when :isFilterByParentId and :parentId is null then message.parentId is null  else message.messageId is not null end and case when :isFilterByTags then message.messageId in (SELECT messageId from message_tag where tagName in (:tags)) else message.messageId is not null end and message.messageId not in (SELECT messageId from message_tag where tagName in (:excludedTags)) and case when :deleted is not null then message.isDeleted = :deleted else message.messageId is not null end order by case when :isSortedAsc = 1 then message.channelSegment end asc, case when :isSortedAsc = 0 then message.channelSegment end desc")
    abstract fun observeMessagesImpl(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isFilterByTags: Boolean,
        tags: Array<String>,
        excludedTags: Array<String>,
        deleted: Boolean?,
        isSortedAsc: Boolean
    ): Flowable<List<EkoMessageEntity>>

    /**
     * Same as observeMessagesImpl plus the type filter. A null isSortedAsc would make both ORDER
     * BY terms NULL and leave the order unset, but the wrapper always passes true or false.
     */
    @Query("SELECT * from message where message.subChannelId = :subChannelId and case when :isFilterByParentId and :parentId is not null then message.parentId = :parentId  when :isFilterByParentId and :parentId is null then message.parentId is null  else message.messageId is not null end and case when :isFilterByTags then message.messageId in (SELECT messageId from message_tag where tagName in (:includingTags)) else message.messageId is not null end and message.messageId not in (SELECT messageId from message_tag where tagName in (:excludingTags)) and case when :isDeleted is not null then message.isDeleted = :isDeleted else message.messageId is not null end and message.type in (:type) order by case when :isSortedAsc = 1 then message.channelSegment end asc, case when :isSortedAsc = 0 then message.channelSegment end desc")
    abstract fun observeMessagesWithTypeImpl(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isFilterByTags: Boolean,
        includingTags: Array<String>,
        excludingTags: Array<String>,
        isDeleted: Boolean?,
        type: List<String>,
        isSortedAsc: Boolean?
    ): Flowable<List<EkoMessageEntity>>

    /**
     * Emits the messages of the sub-channel that pass the filters, in segment order, again
     * whenever messages or their tags change. An empty [types] list takes messages of any type.
     */
    fun observeMessages(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        types: List<String>,
        sortOption: AmityMessageQuerySortOption
    ): Flowable<List<EkoMessageEntity>> {
        // Only FIRST_CREATED sorts ascending by segment; every other sort option sorts descending.
        val isSortedAsc = sortOption == AmityMessageQuerySortOption.FIRST_CREATED
        return if (types.isEmpty()) {
            observeMessagesImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags.toTypedArray(), excludingTags.toTypedArray(),
                isDeleted, isSortedAsc
            )
        } else {
            observeMessagesWithTypeImpl(
                subChannelId, isFilterByParentId, parentId,
                includingTags.isNotEmpty(), includingTags.toTypedArray(), excludingTags.toTypedArray(),
                isDeleted, types, isSortedAsc
            )
        }
    }

    /**
     * Looks messages up by the local uniqueId. Ids not found are simply absent, and without an
     * ORDER BY the result need not follow the order of the input list.
     */
    @Query("SELECT message.* from message where message.uniqueId IN (:uniqueIds)")
    abstract fun getByIdsNowImpl(uniqueIds: List<String>): List<EkoMessageEntity>

    override fun getByIdsNow(ids: List<String>): List<EkoMessageEntity> = getByIdsNowImpl(ids)

    /**
     * Looks a message up by its server messageId, unlike getByIdNowImpl, which uses the local
     * uniqueId.
     */
    @Query("SELECT message.* from message where message.messageId = :messageId LIMIT 1")
    abstract fun getByMessageIdNowImpl(messageId: String): EkoMessageEntity?

    fun getByMessageIdNow(messageId: String): EkoMessageEntity? = getByMessageIdNowImpl(messageId)

    @Query("SELECT message.* from message where message.uniqueId = :uniqueId LIMIT 1")
    abstract fun getByIdNowImpl(uniqueId: String): EkoMessageEntity?

    override fun getByIdNow(uniqueId: String): EkoMessageEntity? = getByIdNowImpl(uniqueId)

    /**
     * Maps a server messageId to the local uniqueId, or null when no message has that messageId.
     */
    @Query("SELECT message.uniqueId from message where message.messageId = :messageId LIMIT 1")
    abstract fun getUniqueIdByMessageIdImpl(messageId: String): String?

    fun getUniqueIdByMessageId(messageId: String): String? = getUniqueIdByMessageIdImpl(messageId)

    /**
     * Emits the message with this messageId and emits again when the message table changes;
     * nothing is emitted while no such row exists.
     */
    @Query("SELECT message.* from message where message.messageId = :messageId LIMIT 1")
    abstract fun getByIdImpl(messageId: String): Flowable<EkoMessageEntity>

    fun getById(messageId: String): Flowable<EkoMessageEntity> = getByIdImpl(messageId)

    /**
     * The messages of the channel past the [offset] newest ones.
     */
    @Query("SELECT * from message where channelId = :channelId order by createdAt DESC LIMIT -1 OFFSET :offset")
    abstract fun getOldMessages(channelId: String, offset: Int): List<EkoMessageEntity>

    /**
     * The highest segment among the synced messages of the sub-channel; 0 when there is none.
     */
    @Query("SELECT channelSegment from message where subChannelId = :subChannelId and syncState = 'synced' order by channelSegment DESC LIMIT 1")
    abstract fun getHighestSegment(subChannelId: String): Int

    /**
     * Removes the channel's message rows outright, unlike softDeleteFromChannelByUserIdImpl, which
     * keeps them as deleted.
     */
    @Query("DELETE from message where channelId = :channelId")
    abstract fun hardDeleteAllFromChannel(channelId: String)

    /**
     * As a Room Completable, the delete runs only when the result is subscribed to.
     */
    @Query("DELETE from message where messageId = :messageId")
    abstract fun hardDeleteMessage(messageId: String): Completable

    @Query("DELETE from message where channelId = :channelId")
    abstract fun deleteAllFromChannel(channelId: String)

    /**
     * Marks the rows deleted and clears their data while leaving them in place.
     */
    @Query("UPDATE message set isDeleted = 1, data = null where channelId = :channelId and userId = :userId")
    abstract fun softDeleteFromChannelByUserIdImpl(channelId: String, userId: String)

    /**
     * Writes userId onto the rows that already hold it, so no value changes. The write still marks
     * message as changed and re-runs every message Flowable.
     */
    @Query("UPDATE message set userId = :userId where userId = :userId")
    abstract fun updateUserImpl(userId: String)

    /**
     * Keyed by the server messageId; a message with no matching messageId is left unchanged.
     */
    @Query("UPDATE message set messageMarkerHash = :messageMarkerHash where messageId = :messageId")
    abstract fun updateMarkerHash(messageId: String, messageMarkerHash: Int)

    /**
     * Deferred like hardDeleteMessage: the state changes only when the Completable is subscribed
     * to.
     */
    @Query("UPDATE message set syncState = :state where messageId = :messageId")
    abstract fun updateSyncState(messageId: String, state: String): Completable

    /**
     * Deletes every message whose send ended in failure. If this runs after the two statements
     * below, it also removes the messages they moved to failed.
     */
    @Query("DELETE from message where syncState = 'failed'")
    abstract fun cleanUpFailedMessages()

    /**
     * An upload interrupted by the process ending would otherwise stay 'uploading' for good;
     * moving it to failed makes the state final.
     */
    @Query("UPDATE message set syncState = 'failed' where syncState = 'uploading'")
    abstract fun cleanUpUploadingStateOnStartup()

    /**
     * Likewise moves messages stuck in 'syncing' to failed.
     */
    @Query("UPDATE message set syncState = 'failed' where syncState = 'syncing'")
    abstract fun cleanUpSyncingStateOnStartup()

    /**
     * Empties the message table only; the statement itself does not touch message_tag.
     */
    @Query("DELETE from message")
    abstract override fun deleteAll()

    /**
     * Up to 20 messages of the message's sub-channel created after it, oldest first.
     */
    @Query("SELECT * FROM message WHERE subChannelId = (SELECT subChannelId FROM message WHERE messageId = :messageId) AND createdAt > (SELECT createdAt FROM message WHERE messageId = :messageId) ORDER BY createdAt ASC LIMIT 20")
    abstract fun getCacheAfterMessageIdImpl(messageId: String): List<EkoMessageEntity>

    /**
     * When no message has this messageId, the subqueries return NULL, every comparison fails and
     * the list is empty. Messages with exactly the same createdAt are left out by the strict `>`.
     */
    fun getCacheAfterMessageId(messageId: String): List<EkoMessageEntity> = getCacheAfterMessageIdImpl(messageId)

    /**
     * Up to 20 messages of the message's sub-channel created before it, newest first.
     */
    @Query("SELECT * FROM message WHERE subChannelId = (SELECT subChannelId FROM message WHERE messageId = :messageId) AND createdAt < (SELECT createdAt FROM message WHERE messageId = :messageId) ORDER BY createdAt DESC LIMIT 20")
    abstract fun getCacheBeforeMessageIdImpl(messageId: String): List<EkoMessageEntity>

    /**
     * Same rules as getCacheAfterMessageId with `<`. Because of DESC order, the 20 returned are
     * the ones closest before the message.
     */
    fun getCacheBeforeMessageId(messageId: String): List<EkoMessageEntity> = getCacheBeforeMessageIdImpl(messageId)
}
