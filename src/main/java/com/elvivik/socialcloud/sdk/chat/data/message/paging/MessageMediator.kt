/*
 * Pages the messages of one sub-channel from the server into the local cache and streams the
 * matching cached messages back as live updates. Each step is an override of
 * DynamicQueryStreamMediator. getFirstPageRequest can seed paging ids from the cache before the
 * first server query, and getFetchByTokenRequest fetches later pages. persistResponse stores each
 * page after fetching its markers, and convertResponseToQueryToken records the page's next and
 * previous tokens and its message ids.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxjava3.core.Completable

/**
 * All constructor parameters, uniqueId included, also go to MessageKeyCreator, and that single key
 * creator is reused in the query tokens and in both local message lookups.
 */
class MessageMediator(
    private val subChannelId: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val sortOption: AmityMessageQuerySortOption,
    private val type: String?,
    private val aroundMessageId: String?,
    private val uniqueId: String?=null
) : DynamicQueryStreamMediator<EkoMessageEntity, MessageQueryDto, AmityMessage>(
    MessagePagingDao.NONCE,
    dynamicQueryStreamKeyCreator = MessageKeyCreator(
        subChannelId,
        isFilterByParentId,
        parentId,
        includingTags,
        excludingTags,
        isDeleted,
        sortOption,
        type,
        aroundMessageId,
        uniqueId
    )
) {

    override fun forceRefresh(): Boolean {
        return true
    }

    override fun getFirstPageRequest(pageSize: Int): Single<MessageQueryDto> {
        // Seed paging ids with cached messages around the target message first
        return initializeCache()
            .toRx2()
            .andThen(
                Single.defer {
                    // Deferred so the remote query is created only after cache seeding has
                    // completed. The first page sends the page size and no token.
                    getRequest(pageSize, null)
                }
            )
    }

    private fun initializeCache(): Completable {
        // Without a target message there is nothing to seed, so the first page goes straight to
        // the server.
        return if (aroundMessageId == null) {
            Completable.complete()
        } else {
            MessageRepository()
                .findCacheAroundMessageId(aroundMessageId)
                .flatMapCompletable { messageIds ->
                    Completable.fromCallable {
                        // Each cached id around the target message is registered as a paging id
                        // before any server page arrives.
                        messageIds.forEach { insertPagingIds(it) }
                    }
                }
        }
    }

    override fun getFetchByTokenRequest(token: String): Single<MessageQueryDto> {
        // Later pages send only the server token and leave the limit null.
        return getRequest(null, token)
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<MessageQueryDto> {
        // aroundMessageId and every filter are sent on each request, token fetches included, and
        // the sort option is sent as its apiKey.
        return MessageRemoteDataStore()
            .queryMessages(
                subChannelId,
                isFilterByParentId,
                parentId,
                isDeleted,
                includingTags,
                excludingTags,
                type,
                aroundMessageId,
                limit,
                sortOption.apiKey,
                token
            )
            .toRx2()
    }

    private fun hasLoadedHighestPage(): Boolean {
        return when (sortOption) {
            // Only FIRST_CREATED (no next page left) and LAST_CREATED (no previous page left) can
            // return true. With any other sort option the live stream in provideReactorPublisher
            // never passes an update.
            AmityMessageQuerySortOption.FIRST_CREATED -> !hasNextPage()
            AmityMessageQuerySortOption.LAST_CREATED -> !hasPreviousPage()
            else -> false
        }
    }

    override fun persistResponse(dto: MessageQueryDto): io.reactivex.Completable {
        val messageIds = dto.messages.map { it.messageId }

        // An empty page skips the marker fetch. A failed marker fetch is turned into completion by
        // onErrorComplete, so the page is still persisted afterwards.
        return if (messageIds.isEmpty()) {
            Completable.complete()
        } else {
            MessageMarkerRepository().fetchMessageMarker(messageIds).onErrorComplete()
        }.andThen(
            MessageQueryPersister().persist(dto)
        ).toRx2()
    }

    override fun convertResponseToQueryToken(dto: MessageQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.messages?.map { message ->
                MessageLocalDataStore().getMessageUniqueId(message.messageId) ?: message.messageId
            }.orEmpty()
        )
    }

    /**
     * skipWhile checks hasLoadedHighestPage for each update only until it first returns true.
     * After that every merged update from both streams passes, even if the paging state changes
     * later.
     */
    override fun provideReactorPublisher(): Flowable<AmityMessage> {
        return Flowable.merge<AmityMessage>(
            // Messages that belong to this stream query
            MessageRepository()
                .getLatestMessage(
                    subChannelId,
                    isFilterByParentId,
                    parentId,
                    includingTags,
                    excludingTags,
                    isDeleted,
                    type,
                    dynamicQueryStreamKeyCreator,
                    nonce,
                    true
                )
                .toRx2(),
            // Unsynced messages
            MessageRepository()
                .getLatestMessage(
                    subChannelId,
                    isFilterByParentId,
                    parentId,
                    includingTags,
                    excludingTags,
                    isDeleted,
                    type,
                    dynamicQueryStreamKeyCreator,
                    nonce,
                    false
                )
                .toRx2()
        ).skipWhile { !hasLoadedHighestPage() }
    }
}
