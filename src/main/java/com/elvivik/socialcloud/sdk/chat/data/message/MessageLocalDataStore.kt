/*
 * Wraps the user database's message DAOs with Rx-returning reads and writes for chat messages. The
 * writes in saveMessages, createMessage and hasInLocal run their DAO calls inside fromAction or
 * fromCallable on the io scheduler, while the observe and paging methods return the DAO's Flowable
 * or PagingSource as it is. Local rows carry two keys, messageId and uniqueId. saveMessages
 * reconciles incoming entities against stored rows on those keys before one batch save, and
 * createMessage builds a new row whose two keys start equal.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import android.net.Uri
import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class MessageLocalDataStore {
    /**
     * Every entity is written in a single save call at the end, after its keys and timestamps have
     * been reconciled with what is already stored.
     */
    fun saveMessages(messages: List<EkoMessageEntity>): Completable {
        return Completable.fromAction {
            // Entities whose messageId differs from their uniqueId are looked up by uniqueId
            // below, and the rest are looked up by messageId.
            val refMessages = messages.filter { it.messageId != it.uniqueId }
            val noRefMessages = messages.filter { it.messageId == it.uniqueId }

            val savingMessages = arrayListOf<EkoMessageEntity>()

            // If a row with the same messageId already exists, its uniqueId is copied onto the
            // incoming entity, so the saved entity carries the stored row's uniqueId rather than
            // its own.
            noRefMessages.forEach { newMessage ->
                UserDatabase.get().messageDao().getByMessageIdNow(newMessage.messageId)
                    ?.run { newMessage.uniqueId = uniqueId }
                savingMessages.add(newMessage)
            }

            refMessages.forEach { newMessage ->
                val existData = UserDatabase.get().messageDao().getByIdNow(newMessage.uniqueId)
                if (existData != null) {
                    if (existData.uniqueId == existData.messageId) {
                        // When the stored row has equal keys and the incoming updatedAt is null or
                        // older, the stored createdAt and updatedAt are kept; for example, stored
                        // 10:05 and incoming 10:00 saves with 10:05.
                        if (newMessage.updatedAt == null || newMessage.updatedAt!!.isBefore(
                                existData.updatedAt
                            )
                        ) {
                            newMessage.createdAt = existData.createdAt
                            newMessage.updatedAt = existData.updatedAt
                        }
                    }
                } else {
                    // No stored row has this uniqueId, so the entity takes its messageId as its
                    // uniqueId.
                    newMessage.uniqueId = newMessage.messageId
                }
                savingMessages.add(newMessage)
            }

            UserDatabase.get().messageDao().save(savingMessages)
        }.subscribeOn(Schedulers.io())
    }


    fun createMessage(
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject?,
        metadata: JsonObject?,
        tags: AmityTags,
        fileUri: Uri?,
        mentionees: List<AmityMentioneeTarget>
    ): Single<EkoMessageEntity> {
        return Single.fromCallable {
            val message = EkoMessageEntity()
            message.subChannelId = subChannelId
            // The new row starts with messageId equal to uniqueId, which is the case saveMessages
            // matches by messageId.
            message.messageId = message.uniqueId
            message.userId = AmityCoreClient.getUserId()
            message.parentId = parentId
            message.type = type
            // deepCopy keeps the fileId added below from changing the caller's JsonObject, while
            // metadata is stored as passed.
            message.data = data?.deepCopy()
            message.metadata = metadata
            message.tags = tags
            message.mentionees = MessageMentionMapper().map(mentionees)
            message.state = AmityMessage.State.CREATED

            val now = DateTime.now()
            message.createdAt = now
            message.updatedAt = now
            message.editedAt = now

            if (fileUri != null) {
                // Set only when data is non-null, because the safe call skips a null object; the
                // value is this message's own messageId.
                message.data?.addProperty("fileId", message.messageId)
            }

            UserDatabase.get().messageDao().run {
                // Places the message two segments above the highest existing one for the
                // sub-channel, so a highest of 5 gives 7, and the insert runs in the same
                // callable.
                message.channelSegment = getHighestSegment(message.subChannelId).inc().inc()
                insert(message)
            }
            message
        }.subscribeOn(Schedulers.io())

    }

    fun getMessage(messageId: String): EkoMessageEntity? {
        return UserDatabase.get().messageDao().getByMessageIdNow(messageId)
    }

    fun getMessageUniqueId(messageId: String): String? {
        return UserDatabase.get().messageDao().getUniqueIdByMessageId(messageId)
    }

    fun updateMessageState(
        messageId: String,
        state: AmityMessage.State
    ): Completable {
        return UserDatabase.get().messageDao()
            .updateSyncState(messageId, state.stateName)
            .subscribeOn(Schedulers.io())
    }

    fun observeLatestMessage(subChannelId: String, isDeleted: Boolean?): Flowable<EkoMessageEntity> {
        return UserDatabase.get().messageDao().getLatestMessage(
            subChannelId,
            isDeleted
        )
    }

    fun observeMessage(messageId: String): Flowable<EkoMessageEntity> {
        return UserDatabase.get().messageDao().getById(messageId)
    }

    fun hardDeleteAllFromSubChannel(subChannelId: String): Completable {
        return Completable.fromAction {
            UserDatabase.get().messageDao().hardDeleteAllFromChannel(subChannelId)
        }
    }

    fun hardDeleteMessage(messageId: String): Completable {
        return UserDatabase.get().messageDao().hardDeleteMessage(messageId)
    }

    fun observeMessages(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        sortOption: AmityMessageQuerySortOption
    ): Flowable<List<EkoMessageEntity>> {
        // A null type means no type filter and is passed as an empty list, while a value becomes a
        // one-element list.
        return UserDatabase.get().messageDao().observeMessages(
            channelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            type?.run { listOf(this) } ?: emptyList(),
            sortOption
        )
    }

    fun getMessagePagingSource(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        sortOption: AmityMessageQuerySortOption,
        dataType: String?,
        aroundMessageId: String?,
        uniqueId: String? = null
    ): PagingSource<Int, EkoMessageEntity> {
        return UserDatabase.get().messagePagingDao().getMessagePagingSource(
            subChannelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            sortOption,
            dataType,
            aroundMessageId,
            uniqueId
        )
    }

    fun getLatestMessage(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        isUnsyncedOnly: Boolean = false
    ): Flowable<EkoMessageEntity> {
        val messageDao = UserDatabase.get().messageDao()
        val includingTagsArray = includingTags.toTypedArray()
        val excludingTagsArray = excludingTags.toTypedArray()
        val types = type?.run { listOf(this) } ?: emptyList()

        // Both queries key their stream by the hash of the key creator's map together with the
        // nonce, and only the full query also receives the current time.
        return if (isUnsyncedOnly) {
            messageDao.getLatestUnsyncMessage(
                subChannelId,
                isFilterByParentId,
                parentId,
                includingTagsArray,
                excludingTagsArray,
                isDeleted,
                types,
                dynamicQueryStreamKeyCreator.toMap().hashCode(),
                nonce
            )
        } else {
            messageDao.getLatestMessage(
                subChannelId,
                isFilterByParentId,
                parentId,
                includingTagsArray,
                excludingTagsArray,
                isDeleted,
                types,
                dynamicQueryStreamKeyCreator.toMap().hashCode(),
                nonce,
                DateTime.now()
            )
        }
    }

    fun notifyUserUpdate(userId: String) {
        UserDatabase.get().messageDao().updateUser(userId)
    }

    fun hasInLocal(messageId: String): Boolean {
        var hasInLocal = false
        // The lookup runs on the io scheduler, and blockingAwait holds the calling thread until it
        // finishes, so the flag is set before it is returned.
        Completable.fromCallable {
            hasInLocal = UserDatabase.get().messageDao().getByMessageIdNow(messageId) != null
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return hasInLocal
    }

    fun updateMarkerHash(messageId: String, hash: Int) {
        UserDatabase.get().messageDao().updateMarkerHash(messageId, hash)
    }

    fun cleanUpFailedMessages() {
        UserDatabase.get().messageDao().cleanUpFailedMessages()
    }

    fun findCacheAroundMessage(messageId: String): Single<List<String>> {
        // Returns the cached ids before the message, then the message itself, then those after it;
        // an unknown messageId yields an empty list.
        return Single.fromCallable {
            val message = UserDatabase.get().messageDao().getByMessageIdNow(messageId)
            val messageIds: ArrayList<String> = ArrayList()
            message?.run {
                messageIds.addAll(UserDatabase.get().messageDao()
                    .getCacheBeforeMessageId(messageId).map { it.messageId })
                messageIds.add(this.messageId)
                messageIds.addAll(UserDatabase.get().messageDao()
                    .getCacheAfterMessageId(messageId).map { it.messageId })
            }
            return@fromCallable messageIds
        }
    }
}
