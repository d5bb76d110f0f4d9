/*
 * Connects the channel server calls with the local store. A write goes to the server, its response
 * is stored through the query persister, and the result is read back from the store and mapped to
 * a public channel. Four overrides give the base object repository its fetch, cache read,
 * observation and mapping; getChannel relies on them through obtain. Channel lists pair a paging
 * mediator, which fetches and stores pages, with a paging source that reads the stored rows.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.chat.channel.create.AmityChannelCreator
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelMediator
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelUpdateOption
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class ChannelRepository : AmityObjectRepository<EkoChannelEntity, AmityChannel>() {

    /**
     * Stores the whole response, related files and users included, and completes without a value.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return ChannelRemoteDataStore().getChannel(objectId)
            .flatMapCompletable { ChannelQueryPersister().persist(it) }
    }

    /**
     * Blocking read; null means the channel is not stored.
     */
    override fun queryFromCache(objectId: String): EkoChannelEntity? {
        return ChannelLocalDataStore().getChannel(objectId)
    }

    override fun mapper(): ModelMapper<EkoChannelEntity, AmityChannel> {
        return ChannelModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<EkoChannelEntity> {
        return ChannelLocalDataStore().observeChannel(objectId)
    }

    /**
     * With PagingConfig's defaults, a page size of 20 also sets the prefetch distance to 20 and
     * the initial load to 60.
     */
    private fun getDefaultPageSize(): Int = 20

    /**
     * Every creation type goes through the same remote call with every option field. The reply is
     * stored, and the created channel is read back from the store.
     */
    fun createChannel(creationType: AmityChannelCreator.CreationType, option: ChannelCreateOption): Single<AmityChannel> {
        return ChannelRemoteDataStore().createChannel(
            creationType = creationType,
            displayName = option.displayName,
            avatarFileId = option.avatarFileId,
            metadata = option.metadata,
            tags = option.tags,
            userIds = option.userIds,
            isPublic = option.isPublic,
            postId = option.postId,
            videoStreamId = option.videoStreamId
        ).flatMap { persistAndReturnChannel(it) }
    }

    /**
     * Only the name, avatar, metadata, tags and user ids of the option are sent. The public flag
     * and the post and stream attachments are not used on this path.
     */
    fun createConversationChannel(option: ChannelCreateOption): Single<AmityChannel> {
        return ChannelRemoteDataStore().createConversationChannel(
            displayName = option.displayName,
            avatarFileId = option.avatarFileId,
            metadata = option.metadata,
            tags = option.tags,
            userIds = option.userIds
        ).flatMap { persistAndReturnChannel(it) }
    }

    /**
     * The returned channel is the stored row after the server's reply has been saved, not the
     * option that was sent.
     */
    fun updateChannel(channelId: String, option: ChannelUpdateOption): Single<AmityChannel> {
        return ChannelRemoteDataStore().updateChannel(
            channelId = channelId,
            displayName = option.displayName,
            avatarFileId = option.avatarFileId,
            metadata = option.metadata,
            tags = option.tags
        ).flatMap { persistAndReturnChannel(it) }
    }

    /**
     * The reply, memberships included, is stored before the channel is emitted. The caller
     * therefore sees the channel only once the join is recorded locally.
     */
    fun joinChannel(channelId: String): Single<AmityChannel> {
        return ChannelRemoteDataStore().joinChannel(channelId)
            .flatMap { persistAndReturnChannel(it) }
    }

    /**
     * The response, with the user's membership now NONE, is stored; nothing is returned.
     */
    fun leaveChannel(channelId: String): Completable {
        // Completes only once every part of the reply is stored, and fails if the call or any save
        // fails.
        return ChannelRemoteDataStore().leaveChannel(channelId)
            .flatMapCompletable { ChannelQueryPersister().persist(it) }
    }

    /**
     * A stored channel is returned as it is; otherwise it is fetched and stored first.
     */
    fun getChannel(channelId: String): Single<AmityChannel> {
        // Deferred, so the cache is checked at subscription, not when getChannel is called. A
        // stored row is returned even if it is old, and no server call is made.
        return Single.defer {
            val cached = ChannelLocalDataStore().getChannel(channelId)
            if (cached != null) {
                Single.just(ChannelModelMapper().map(cached))
            } else {
                // The channel is not stored, so this falls back to the base repository's obtain.
                obtain(channelId)
            }
        }
    }

    /**
     * The channels are fetched and stored, then the stored rows are observed.
     */
    fun getChannels(channelIds: List<String>): Flowable<List<AmityChannel>> {
        // Observation starts only after the persist completes, and it is deferred so the DAO query
        // is built at that point. A failed fetch or save fails the Flowable before anything is
        // emitted.
        return ChannelRemoteDataStore().getChannels(channelIds)
            .flatMapCompletable { ChannelQueryPersister().persist(it) }
            .andThen(Flowable.defer { ChannelLocalDataStore().observeChannels(channelIds) })
            .map { channels -> channels.map { ChannelModelMapper().map(it) } }
    }

    fun getChannelPagingData(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityChannel>> {
        // The mediator and the paging source take the same filters, so the pages the mediator
        // stores are the ones the source reads.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
            mediator = ChannelMediator(types, filter, includingTags, excludingTags, isDeleted),
            pagingSourceFactory = {
                ChannelLocalDataStore().getChannelPagingSource(types, filter, includingTags, excludingTags, isDeleted)
            },
            mapper = ChannelModelMapper()
        ).create().toRx3()
    }

    /**
     * Reads only from the store; each emitted row is mapped to a public channel.
     */
    fun getLatestChannel(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityChannel> {
        return ChannelLocalDataStore()
            .getLatestChannel(types, filter, includingTags, excludingTags, isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .map { ChannelModelMapper().map(it) }
    }

    /**
     * Blocking read on the calling thread.
     */
    fun isChannelCacheExists(channelId: String): Boolean {
        return ChannelLocalDataStore().hasInLocal(channelId)
    }

    /**
     * The internal id of the channel; a channel not stored yet is fetched and stored first.
     */
    fun getInternalChannelId(channelId: String): Single<String> {
        // Errors from getChannel pass straight through, so a channel that is neither stored nor
        // fetchable fails this Single.
        return getChannel(channelId).map { it.channelInternalId }
    }

    fun getMessagePreviewId(channelId: String): String? {
        return ChannelLocalDataStore().getMessagePreviewId(channelId)
    }

    /**
     * Local only: changes the stored flag without a server call.
     */
    fun setIsMutedChannel(channelId: String, isMuted: Boolean) {
        ChannelLocalDataStore().updateIsMuted(channelId, isMuted)
    }

    fun updateMessagePreview(channelId: String, messagePreviewId: String): Completable {
        return ChannelLocalDataStore().updateMessagePreview(channelId, messagePreviewId)
    }

    internal fun updateMarkerHash(channelId: String, hash: Int) {
        ChannelLocalDataStore().updateMarkerHash(channelId, hash)
    }

    internal fun notifyChanges(channelId: String) {
        ChannelLocalDataStore().notifyChanges(channelId)
    }

    internal fun notifyChannelsChanges(channelIds: List<String>) {
        ChannelLocalDataStore().notifyChannelsChanges(channelIds)
    }

    /**
     * Stores the response and returns the first channel as read back from the store.
     */
    private fun persistAndReturnChannel(dto: ChannelQueryDto): Single<AmityChannel> {
        // Only the first channel of the response is returned. A response with no channels fails
        // with UNKNOWN before anything is stored.
        val channelId = dto.channelDtoList.firstOrNull()?.channelId
            ?: return Single.error(AmityException.create("corrupted payload", null, AmityError.UNKNOWN))
        return ChannelQueryPersister().persist(dto)
            .andThen(Single.fromCallable {
                // A blocking read inside fromCallable. If the row is still missing after the save,
                // the Single fails with ITEM_NOT_FOUND.
                ChannelLocalDataStore().getChannel(channelId)
                    ?.let { ChannelModelMapper().map(it) }
                    ?: throw AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
            })
    }
}
