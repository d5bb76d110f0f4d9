/*
 * Loads the sub-channels of one channel from the server, page by page, into the local database.
 * The first page is requested by page size and later pages by token, and both go through one
 * remote query. Each response first has its markers fetched, then is persisted, and is then turned
 * into a query token. Recent local sub-channels come in through the reactor publisher. Repository
 * results use RxJava 3 and are bridged with toRx2 to the RxJava 2 types the base class works with.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.chat.data.marker.subchannel.SubChannelMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import com.syvavia.ekosdk.internal.SubChannelEntity
import com.syvavia.ekosdk.internal.api.dto.SubChannelQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the sub-channels of one channel. The stored pages are keyed by channel, whether the main
 * sub-channel is left out and deleted state.
 */
internal class SubChannelMediator(
    private val channelId: String,
    private val excludeMainSubChannel: Boolean,
    private val isDeleted: Boolean
) : DynamicQueryStreamMediator<SubChannelEntity, SubChannelQueryDto, AmitySubChannel>(
    SubChannelPagingDao.NONCE,
    dynamicQueryStreamKeyCreator = SubChannelKeyCreator(channelId, excludeMainSubChannel, isDeleted)
) {

    override fun forceRefresh(): Boolean = true

    /**
     * Sub-channels created or changed locally after the query started join its list.
     */
    override fun provideReactorPublisher(): Flowable<AmitySubChannel> {
        return SubChannelRepository()
            .getLatestSubChannel(isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<SubChannelQueryDto> {
        return getRequest(QueryOptionsRequestParams(limit = pageSize))
    }

    override fun getFetchByTokenRequest(token: String): Single<SubChannelQueryDto> {
        return getRequest(QueryOptionsRequestParams(token = token))
    }

    /**
     * Both page requests share this call. They differ only in whether the options carry a limit or
     * a token.
     */
    private fun getRequest(options: QueryOptionsRequestParams): Single<SubChannelQueryDto> {
        return SubChannelRemoteDataStore()
            .querySubChannels(channelId, excludeMainSubChannel, isDeleted, options)
            .toRx2()
    }

    /**
     * Markers of the page's sub-channels are fetched first where unread counting applies; a marker
     * failure never blocks the save.
     */
    override fun persistResponse(dto: SubChannelQueryDto): Completable {
        // Only sub-channels that have an id and whose channel type supports marker sync are asked
        // for markers. For example, three results, one of an unsupported type and one without an
        // id, give one id. With unread counting off, the list is empty.
        val markerSubChannelIds = if (CoreClient.isUnreadCountEnable()) {
            dto.results.subChannels
                .filter { MarkerSyncEngine.isMarkerSyncSupport(it.channelType) }
                .mapNotNull { it.subChannelId }
        } else {
            emptyList()
        }
        // fetchSubChannelMarker is still called when the list is empty.
        return SubChannelMarkerRepository().fetchSubChannelMarker(markerSubChannelIds)
            .onErrorComplete()
            .andThen(SubChannelRepository().persistSubChannels(dto.results))
            .toRx2()
    }

    /**
     * The ids are those of the page's sub-channels that have one, in response order. When the
     * response has no paging block, both tokens are null.
     */
    override fun convertResponseToQueryToken(dto: SubChannelQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.results.subChannels.mapNotNull { it.subChannelId }
        )
    }
}
