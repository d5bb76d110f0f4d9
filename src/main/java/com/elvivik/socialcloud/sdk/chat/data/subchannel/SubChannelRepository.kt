package com.elvivik.socialcloud.sdk.chat.data.subchannel

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.paging.SubChannelMediator
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.elvivik.socialcloud.sdk.core.data.tombstone.TombstoneRepository
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.syvavia.ekosdk.internal.SubChannelEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class SubChannelRepository : AmityObjectRepository<SubChannelEntity, AmitySubChannel>() {

    override fun fetchAndSave(objectId: String): Completable {
        // Markers are fetched before persisting; a marker failure never blocks the save, because
        // fetchSubChannelMarker swallows its own errors.
        return SubChannelRemoteDataStore().fetchSubChannel(objectId)
            .flatMapCompletable { response ->
                fetchSubChannelMarker(response).andThen(persistSubChannels(response))
            }
            .onErrorResumeNext { e ->

                when (AmityError.from(e)) {
                    // The sub channel is gone on the server, so the cached row is dropped, but the
                    // original error still reaches the caller.
                    AmityError.ITEM_NOT_FOUND -> {
                        SubChannelLocalDataStore().hardDelete(objectId).andThen(Completable.error(e))

                    }

                    else -> {
                        Completable.error(e)
                    }
                }

            }
    }

    override fun queryFromCache(objectId: String): SubChannelEntity? {
        return SubChannelLocalDataStore().getSubChannel(objectId)
    }

    override fun mapper(): ModelMapper<SubChannelEntity, AmitySubChannel> {
        return SubChannelModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<SubChannelEntity> {
        return SubChannelLocalDataStore().observe(objectId)
    }

    /**
     * Follows the same marker-then-persist order as fetchAndSave, then reads the result back from
     * the cache.
     */
    fun createSubChannel(channelId: String, name: String): Single<AmitySubChannel> {
        return SubChannelRemoteDataStore()
            .createSubChannel(channelId, name)
            .flatMap { response ->
                fetchSubChannelMarker(response).andThen(persistAndReturnSubChannels(response))
            }
    }

    /**
     * Unlike create and fetch, no marker fetch happens here; only the returned DTO is persisted.
     */
    fun updateSubChannel(subChannelId: String, name: String): Completable {
        return SubChannelRemoteDataStore()
            .updateSubChannel(subChannelId, name)
            .flatMapCompletable { dto -> persistSubChannels(dto) }
    }

    fun deleteSubChannel(subChannelId: String, hardDelete: Boolean): Completable {
        return SubChannelRemoteDataStore()
            .deleteSubChannel(subChannelId, hardDelete)
            .flatMap { dto -> persistSubChannels(dto).andThen(Single.just(dto.subChannels.first())) }
            .flatMapCompletable { subChannel ->
                if (subChannel.isDeleted != false) {
                    if (hardDelete) {
                        // The server response is persisted first, then the hard delete removes the
                        // row. defer builds the tombstone call only after that delete completes,
                        // so later lookups of this id read as ITEM_NOT_FOUND.
                        SubChannelLocalDataStore().hardDelete(subChannelId).andThen(
                            Completable.defer {
                                TombstoneRepository().saveTombstone(
                                    subChannelId,
                                    TombstoneModelType.SUB_CHANNEL,
                                    AmityError.ITEM_NOT_FOUND
                                )
                            }
                        )
                    } else {
                        SubChannelLocalDataStore().softDelete(subChannelId)
                    }
                } else {
                    Completable.complete()
                }
            }
    }

    fun getSubChannelPagingData(
        channelId: String,
        excludeMainSubChannel: Boolean,
        isDeleted: Boolean,
    ): Flowable<PagingData<AmitySubChannel>> {
        val pagerCreator = DynamicQueryStreamPagerCreator(
            config = PagingConfig(
                pageSize = getDefaultPageSize(),
                enablePlaceholders = true
            ),
            mediator = SubChannelMediator(
                channelId,
                excludeMainSubChannel,
                isDeleted
            ),
            pagingSourceFactory = {
                SubChannelLocalDataStore().getSubChannelPagingSource(channelId, excludeMainSubChannel, isDeleted)
            },
            mapper = SubChannelModelMapper()
        )

        return pagerCreator.create().toRx3()
    }

    fun getLatestSubChannel(
        isDeleted: Boolean,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmitySubChannel> {
        return SubChannelLocalDataStore().getLatestSubChannel(
            isDeleted,
            dynamicQueryStreamKeyCreator,
            nonce
        ).map { SubChannelModelMapper().map(it) }
    }

    internal fun getSubChannel(subChannelId: String): Single<AmitySubChannel> {
        // Errors if the local stream completes before emitting, rather than waiting for a later
        // insert.
        return SubChannelLocalDataStore().observe(subChannelId).firstOrError().map { SubChannelModelMapper().map(it) }
    }

    internal fun persistSubChannels(response: SubChannelListDto): Completable {
        return SubChannelQueryPersister().persist(response)
    }

    internal fun persistAndReturnSubChannels(response: SubChannelListDto): Single<AmitySubChannel> {
        // Returns the cached copy of the first sub channel after it is saved. This throws on an
        // empty list or a null id.
        return persistSubChannels(response).andThen(getSubChannel(response.subChannels.first().subChannelId!!))
    }

    internal fun updateMarkerHash(subChannelId: String, hash: Int) {
        return SubChannelLocalDataStore().updateMarkerHash(subChannelId, hash)
    }

    internal fun updateUserMarkerHash(subChannelId: String, hash: Int) {
        return SubChannelLocalDataStore().updateUserMarkerHash(subChannelId, hash)
    }

    internal fun notifySubChannelChanges(
        subChannelIds: List<String>
    ) {
        SubChannelLocalDataStore().notifySubChannelsChanges(subChannelIds)
    }

    // Fetches markers only for sub channels whose channel type supports marker sync; failures are ignored
    private fun fetchSubChannelMarker(response: SubChannelListDto): Completable {
        // With unread counts disabled, no marker request is made at all. onErrorComplete below
        // covers only the marker request, not this check.
        return (if (CoreClient.isUnreadCountEnable()) {
            val markerSyncSupportedSubChannels = response.subChannels
                .filter { MarkerSyncEngine.isMarkerSyncSupport(it.channelType) }
                .mapNotNull { it.subChannelId }
            (if (markerSyncSupportedSubChannels.isEmpty()) {
                Completable.complete()
            } else {
                SubChannelMarkerRepository().fetchSubChannelMarker(markerSyncSupportedSubChannels)
            }).onErrorComplete()
        } else {
            Completable.complete()
        })
    }

    internal fun updateMessagePreview(subChannelId: String, messagePreviewId: String): Completable {
        return SubChannelLocalDataStore().updateMessagePreview(subChannelId, messagePreviewId)
    }

    internal fun notifyChanges(subChannelId: String) {
        SubChannelLocalDataStore().notifyChanges(subChannelId)
    }

    private fun getDefaultPageSize(): Int = 20

}
