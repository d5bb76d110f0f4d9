/*
 * Keeps chat messages in a local store in step with the server: it loads single messages and
 * pages, creates messages optimistically as local previews that are then sent and marked synced,
 * and edits, deletes and flags them. Most remote calls return a MessageQueryDto, and all of these
 * follow the same path: they may fetch markers for messages whose channel type supports marker
 * sync, then persist the DTO. Create, update and delete also publish one preview event for each
 * message whose sub-channel appears in the same DTO. Each operation builds fresh data-store,
 * persister and mapper instances instead of holding them as fields. Reading and paging are served
 * from the local store, and the remote queries fill it.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import android.net.Uri
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.flag.MessageFlagRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessageMediator
import com.elvivik.socialcloud.sdk.chat.domain.marker.message.OptimisticCreateMessageMarkerUseCase
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent
import com.elvivik.socialcloud.sdk.core.MessageSyncEngine
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.session.eventbus.MessagePreviewEventBus
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

internal class MessageRepository : AmityObjectRepository<EkoMessageEntity, AmityMessage>() {
    companion object {
        /**
         * Data types for which createPreviewMessage also writes a local file record keyed by the
         * message id; a message whose type is not in this list gets no such record.
         */
        private val fileUploadingTypes = listOf(
            AmityMessage.DataType.IMAGE,
            AmityMessage.DataType.FILE,
            AmityMessage.DataType.AUDIO,
            AmityMessage.DataType.VIDEO,
        )
    }

    /**
     * The marker fetch runs before persisting, and its errors are swallowed inside
     * fetchMessageMarker, so a failed marker request still lets the message be saved; only
     * failures of the remote get or the persist reach the subscriber.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return MessageRemoteDataStore().getMessage(objectId)
            .flatMapCompletable { messageQueryDto ->
                fetchMessageMarker(messageQueryDto)
                    .andThen(MessageQueryPersister().persist(messageQueryDto))
            }
    }

    /**
     * A null entity is returned as is, but a cached entity in any state other than SYNCED (for
     * example one still SYNCING or FAILED) makes this throw an UNSUPPORTED AmityException instead
     * of returning it.
     */
    override fun queryFromCache(objectId: String): EkoMessageEntity? {
        val entity = MessageLocalDataStore().getMessage(objectId)

        // block returning unsynced object from :liveObject as it's not yet supported.
        if (entity != null && AmityMessage.State.enumOf(entity.syncState) != AmityMessage.State.SYNCED) {
            throw AmityException.create(
                "Observing unsynced object is not supported by Live Object.",
                errorCode = AmityError.UNSUPPORTED
            )
        }

        return entity
    }

    override fun mapper(): ModelMapper<EkoMessageEntity, AmityMessage> {
        return MessageModelMapper()
    }

    /**
     * Unlike queryFromCache, this stream applies no sync-state check, so it emits whatever state
     * the local row holds.
     */
    override fun observeFromCache(objectId: String): Flowable<EkoMessageEntity> {
        return MessageLocalDataStore().observeMessage(objectId)
    }

    /**
     * Used as the PagingConfig page size in getMessagePagingData, so each page loads 40 messages.
     */
    private fun getDefaultPageSize(): Int {
        return 40
    }

    /**
     * The local preview is written first, and the send is then handed to CoreClient together with
     * the Completable emitter, so this Completable finishes only when CoreClient signals through
     * that emitter. The attachment is chosen in priority order: fileId, then fileUri, then plain
     * text. For example, if both fileId and fileUri are given, a FILE_ID attachment is sent and no
     * URI permission is requested.
     */
    fun createMessage(
        subChannelId: String,
        parentId: String?,
        fileUri: Uri?,
        fileId: String? = null,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Completable {

        return createPreviewMessage(
            subChannelId,
            parentId,
            type,
            data,
            tags,
            fileUri,
            metadata,
            mentionees,
        )
            .flatMapCompletable { preparedMessage ->
                Completable.create { emitter ->
                    if (fileId != null) {
                        CoreClient.createAttachmentMessage(preparedMessage, emitter, AmityMessageAttachment.FILE_ID(fileId))
                    } else if (fileUri != null) {
                        // Only the URI branch asks for a persistable URI permission, because only
                        // it passes a content URI that must still be readable when the attachment
                        // is sent.
                        MessageSyncEngine.grantPersistableUriPermissionIfNeeded(fileUri)

                        CoreClient.createAttachmentMessage(preparedMessage, emitter, AmityMessageAttachment.URL(fileUri))
                    } else {
                        CoreClient.createTextMessage(preparedMessage, emitter)
                    }
                }
            }
    }

    /**
     * Maps an upload outcome to a Completable. COMPLETE sends the message through syncMessage with
     * the uploaded file's id. ERROR and CANCELLED first mark the local message FAILED and then
     * emit an error. Any other result completes without touching the message.
     */
    private fun <T : AmityFileInfo> handleUploadResult(
        messageId: String,
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
        uploadResult: AmityUploadResult<T>,
    ) = when (uploadResult) {
        is AmityUploadResult.COMPLETE -> {
            syncMessage(
                messageId,
                subChannelId,
                parentId,
                type,
                data,
                tags,
                fileId = uploadResult.file.fileId,
                metadata,
                mentionees,
            )
        }

        is AmityUploadResult.ERROR -> {
            MessageLocalDataStore().updateMessageState(
                messageId,
                AmityMessage.State.FAILED,
            )
                .andThen(Completable.error(uploadResult.error))
        }

        is AmityUploadResult.CANCELLED -> {
            MessageLocalDataStore().updateMessageState(
                messageId,
                AmityMessage.State.FAILED,
            )
                .andThen(
                    Completable.error(
                        AmityException.create(
                            "${type.capitalize()} upload cancelled",
                            errorCode = AmityError.UNKNOWN,
                        ),
                    ),
                )
        }

        else -> {
            Completable.complete()
        }
    }

    /**
     * Sends a locally created message and moves its local state from SYNCING to SYNCED once the
     * server reply is persisted. The data object passed in is changed in place: any "fileId" key
     * is removed from it.
     */
    fun syncMessage(
        messageId: String,
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        fileId: String? = null,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Completable {
        // fileId is sent as its own argument, not inside data
        if (data.has("fileId")) data.remove("fileId")

        // SYNCING is written before the remote call, so observers see the message as in flight
        // while the request is pending.
        return MessageLocalDataStore().updateMessageState(
            messageId,
            AmityMessage.State.SYNCING,
        ).andThen(
            MessageRemoteDataStore().createMessage(
                messageId,
                parentId,
                subChannelId,
                fileId,
                type,
                data,
                tags,
                metadata,
                mentionees,
            )
                .flatMapCompletable { messageQueryDto ->
                    OptimisticCreateMessageMarkerUseCase().execute(messageQueryDto)
                        .onErrorComplete()
                        .andThen(MessageQueryPersister().persist(messageQueryDto))
                        .andThen(MessageLocalDataStore().updateMessageState(messageId, AmityMessage.State.SYNCED))
                        .andThen(
                            Completable.fromCallable {
                                // Publishes MessageCreated only for messages whose sub-channel is
                                // also in the same DTO; other messages are skipped. The list built
                                // by map is discarded, and any exception while publishing is
                                // swallowed by onErrorComplete, so the send still completes.
                                messageQueryDto.messages.map { message ->
                                    messageQueryDto.subChannels
                                        .firstOrNull { subChannel -> subChannel.subChannelId == message.subChannelId }
                                        ?.let { subChannel ->
                                            MessagePreviewEventBus.publish(MessagePreviewEvent.MessageCreated(message, subChannel))
                                        }
                                }
                            }.onErrorComplete(),
                        )
                },
        )
    }

    /**
     * Inserts the message row, then a local flag record for it, then a local file record for
     * file-type messages. It then emits the created entity, so createMessage only starts sending
     * after all three local writes have succeeded.
     */
    private fun createPreviewMessage(
        subChannelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        tags: AmityTags,
        uri: Uri?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>,
    ): Single<EkoMessageEntity> {
        return MessageLocalDataStore().createMessage(
            subChannelId,
            parentId,
            type,
            data,
            metadata,
            tags,
            uri,
            mentionees,
        ).flatMap { message ->
            MessageFlagLocalDataStore().createFlag(message.messageId)
                .andThen(
                    (
                        if (fileUploadingTypes.contains(message.dataType)) {
                            // Each file-type data type is stored under its own apiKey. The else
                            // branch is reached only for FILE, because the enclosing check admits
                            // only the four listed types.
                            val fileType = when (message.dataType) {
                                AmityMessage.DataType.IMAGE -> AmityMessage.DataType.IMAGE.apiKey
                                AmityMessage.DataType.VIDEO -> AmityMessage.DataType.VIDEO.apiKey
                                AmityMessage.DataType.AUDIO -> AmityMessage.DataType.AUDIO.apiKey
                                else -> AmityMessage.DataType.FILE.apiKey
                            }
                            // The file record keeps the URI in its string form, so the local
                            // message can show the attachment before any upload finishes.
                            FileLocalDataStore().createLocalFile(message.messageId, fileType, uri?.toString() ?: "")
                        } else {
                            Completable.complete()
                        }
                        ),
                )
                .andThen(Single.just(message))
        }
    }

    /**
     * Each emission from the local store is mapped to an AmityMessage with a new mapper.
     */
    fun observeLatestMessage(
        subChannelId: String,
        isDeleted: Boolean?,
    ): Flowable<AmityMessage> {
        return MessageLocalDataStore().observeLatestMessage(subChannelId, isDeleted)
            .map { MessageModelMapper().map(it) }
    }

    /**
     * Nothing is changed locally before the server replies; the cache changes only when the
     * returned DTO is persisted, after which MessageUpdated events are published.
     */
    fun updateMessage(
        messageId: String,
        data: JsonObject?,
        tags: AmityTags?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
    ): Completable {
        return MessageRemoteDataStore().updateMessage(
            messageId,
            data,
            tags,
            metadata,
            mentionees,
        ).flatMapCompletable { messageQueryDto ->
            MessageQueryPersister().persist(messageQueryDto)
                .andThen(
                    Completable.fromCallable {
                        messageQueryDto.messages.map { message ->
                            messageQueryDto.subChannels.firstOrNull { it.subChannelId == message.subChannelId }?.let { subChannel ->
                                MessagePreviewEventBus.publish(MessagePreviewEvent.MessageUpdated(message, subChannel))
                            }
                        }
                    }.onErrorComplete(),
                )
        }
    }

    /**
     * Chooses between a remote and a local delete. isDeletedRemote is set to the message id when
     * the message is missing from the cache or is SYNCED, and a non-empty value then means the
     * server is called. Otherwise, for example with a FAILED or SYNCING local message, the row is
     * hard-deleted locally and the server is not called.
     */
    fun deleteMessage(messageId: String): Completable {
        return Single.fromCallable {
            var isDeletedRemote = ""
            val messageToDelete = MessageLocalDataStore().getMessage(messageId)
            if (messageToDelete == null ||
                messageToDelete.syncState == AmityMessage.State.SYNCED.stateName
            ) {
                isDeletedRemote = messageId
            }
            isDeletedRemote
        }
            .flatMapCompletable { isDeletedRemote ->
                if (isDeletedRemote.isNotEmpty()) {
                    // The server's reply is persisted before MessageDeleted events are published,
                    // so observers of the cache see the deletion result together with the event.
                    MessageRemoteDataStore()
                        .deleteMessage(messageId)
                        .flatMapCompletable { messageQueryDto ->
                            MessageQueryPersister().persist(messageQueryDto)
                                .andThen(
                                    Completable.fromCallable {
                                        messageQueryDto.messages.map { message ->
                                            messageQueryDto.subChannels.firstOrNull { it.subChannelId == message.subChannelId }?.let { subChannel ->
                                                MessagePreviewEventBus.publish(MessagePreviewEvent.MessageDeleted(message, subChannel))
                                            }
                                        }
                                    }.onErrorComplete(),
                                )
                        }
                } else {
                    MessageLocalDataStore().hardDeleteMessage(messageId)
                }
            }
    }

    /**
     * Only the Others reason carries free-text details into the request; every other reason sends
     * just its reason string. The returned DTO is persisted so the message's flag data is
     * refreshed in the cache.
     */
    fun flagMessage(messageId: String, reason: AmityContentFlagReason): Completable {
        val flagContentRequest = if (reason is AmityContentFlagReason.Others) {
            FlagContentRequest(reason = reason.reason, details = reason.details)
        } else {
            FlagContentRequest(reason = reason.reason)
        }
        return MessageFlagRemoteDataStore().flagMessage(messageId, flagContentRequest)
            .flatMapCompletable { messageQueryDto ->
                MessageQueryPersister().persist(messageQueryDto)
            }
    }

    /**
     * Like flagMessage, this changes the cache only by persisting the server's reply.
     */
    fun unflagMessage(messageId: String): Completable {
        return MessageFlagRemoteDataStore().unflagMessage(messageId)
            .flatMapCompletable { messageQueryDto ->
                MessageQueryPersister().persist(messageQueryDto)
            }
    }

    /**
     * Reads only the local store; every filter is forwarded unchanged, and each emitted list is
     * mapped element by element.
     */
    fun observeMessages(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        sortOption: AmityMessageQuerySortOption,
    ): Flowable<List<AmityMessage>> {
        return MessageLocalDataStore().observeMessages(
            subChannelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            type,
            sortOption,
        ).map { messages -> messages.map { MessageModelMapper().map(it) } }
    }

    /**
     * Loads the first page and returns a CommentLoadResult holding the next-page token and the
     * returned message ids in response order. When the response has no next token, the token is an
     * empty string.
     */
    fun loadFirstPageMessages(
        subChannelId: String,
        sortOption: AmityMessageQuerySortOption,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: String?,
        limit: Int,
    ) =
        MessageRemoteDataStore().queryMessages(
            subChannelId,
            isFilterByParentId,
            parentId,
            isDeleted,
            includingTags,
            excludingTags,
            type,
            limit = limit,
            sortBy = sortOption.apiKey,
        )
            .flatMap {
                // The sub-channel's cached messages are cleared before the new page is persisted,
                // so stale rows from earlier loads go away. Running the clear after the persist
                // would also wipe the page just fetched.
                MessageLocalDataStore().hardDeleteAllFromSubChannel(subChannelId)
                    .andThen(fetchMessageMarker(it))
                    .andThen(MessageQueryPersister().persist(it))
                    .andThen(Single.just(it))
            }
            .map { CommentLoadResult(it.token?.next ?: "", it.messages.map { msg -> msg.messageId }) }

    /**
     * Loads a following page by token. Unlike loadFirstPageMessages, it clears nothing and passes
     * no limit, so rows from earlier pages stay in the cache.
     */
    fun loadMessages(
        subChannelId: String,
        sortOption: AmityMessageQuerySortOption,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: String?,
        token: String,
    ): Single<CommentLoadResult> {
        return MessageRemoteDataStore().queryMessages(
            subChannelId,
            isFilterByParentId,
            parentId,
            isDeleted,
            includingTags,
            excludingTags,
            type,
            sortBy = sortOption.apiKey,
            token = token,
        )
            .flatMap {
                fetchMessageMarker(it)
                    .andThen(MessageQueryPersister().persist(it))
                    .andThen(Single.just(it))
            }
            .map { CommentLoadResult(it.token?.next ?: "", it.messages.map { msg -> msg.messageId }) }
    }

    /**
     * When paging around a message id, a random uniqueId is created for this call and given to
     * both the mediator and every paging source made by the factory, so they share it. Without an
     * around id it stays null.
     */
    fun getMessagePagingData(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        aroundMessageId: String?,
        sortOption: AmityMessageQuerySortOption,
        type: AmityMessage.DataType?,
    ): Flowable<PagingData<AmityMessage>> {
        val uniqueId = if (aroundMessageId != null) {
            UUID.randomUUID().toString()
        } else {
            null
        }

        // Placeholders are enabled with the default page size of 40. The factory lambda builds a
        // new local paging source each time it is invoked, always with the same filters and
        // uniqueId.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
            mediator = MessageMediator(
                subChannelId,
                isFilterByParentId,
                parentId,
                includingTags,
                excludingTags,
                isDeleted,
                sortOption,
                type?.apiKey,
                aroundMessageId,
                uniqueId,
            ),
            pagingSourceFactory = {
                MessageLocalDataStore().getMessagePagingSource(
                    subChannelId,
                    isFilterByParentId,
                    parentId,
                    includingTags,
                    excludingTags,
                    isDeleted,
                    sortOption,
                    type?.apiKey,
                    aroundMessageId,
                    uniqueId,
                )
            },
            mapper = MessageModelMapper(),
        ).create().toRx3()
    }

    /**
     * Reads from the local store only. The key creator and nonce are passed straight to the data
     * store, and by default isUnsyncedOnly is false.
     */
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
        isUnsyncedOnly: Boolean = false,
    ): Flowable<AmityMessage> {
        return MessageLocalDataStore().getLatestMessage(
            subChannelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            type,
            dynamicQueryStreamKeyCreator,
            nonce,
            isUnsyncedOnly,
        ).map { MessageModelMapper().map(it) }
    }

    /**
     * Reads the boolean field "isFlagByMe" from the server's JSON reply.
     */
    fun isFlaggedByMe(messageId: String): Single<Boolean> {
        return MessageFlagRemoteDataStore().isFlaggedByMe(messageId)
            .map { it["isFlagByMe"].asBoolean }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Rx-based methods in this class.
     */
    internal fun updateMarkerHash(messageId: String, hash: Int) {
        MessageLocalDataStore().updateMarkerHash(messageId, hash)
    }

    /**
     * Requests markers only for messages whose channel type passes isMarkerSyncSupport; for
     * example, if one of three returned messages qualifies, one id is requested. When none
     * qualify, no request is made. Errors are turned into completion, so callers' chains always go
     * on to persist.
     */
    private fun fetchMessageMarker(messageQueryDto: MessageQueryDto): Completable =
        messageQueryDto.messages
            .filter {
                MarkerSyncEngine.isMarkerSyncSupport(it.channelType)
            }
            .map { it.messageId }
            .let {
                if (it.isEmpty()) {
                    Completable.complete()
                } else {
                    MessageMarkerRepository().fetchMessageMarker(it)
                }
            }
            .onErrorComplete()

    /**
     * The cleanup is deferred until subscription and runs on whatever scheduler the subscriber
     * uses.
     */
    fun deleteFailedMessages(): Completable =
        Completable.fromCallable { MessageLocalDataStore().cleanUpFailedMessages() }

    /**
     * Delegates to the local store and returns ids cached around the given message without any
     * remote call.
     */
    fun findCacheAroundMessageId(messageId: String): Single<List<String>> =
        MessageLocalDataStore().findCacheAroundMessage(messageId)
}
