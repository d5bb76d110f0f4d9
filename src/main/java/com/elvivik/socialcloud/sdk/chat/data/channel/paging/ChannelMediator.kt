/*
 * Drives the paging of a channel query by types, filter, tags and deletion flag. It fetches pages
 * from ChannelRemoteDataStore, saves them through ChannelQueryPersister, and files the returned
 * channels under the ChannelKeyCreator key with ChannelPagingDao.NONCE. The remote results are
 * RxJava 3 types, converted with toRx2 for the RxJava 2 base class.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class ChannelMediator(
    private val types: Set<AmityChannel.Type>,
    private val filter: AmityChannelFilter,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?
) : DynamicQueryStreamMediator<EkoChannelEntity, ChannelQueryDto, AmityChannel>(
    ChannelPagingDao.NONCE,
    dynamicQueryStreamKeyCreator = ChannelKeyCreator(types, filter, includingTags, excludingTags, isDeleted)
) {

    override fun forceRefresh(): Boolean = true

    /**
     * Channels created, joined or changed locally after the query started join its list.
     */
    override fun provideReactorPublisher(): Flowable<AmityChannel> {
        // Passes the same key creator and nonce that this mediator files its pages under.
        return ChannelRepository()
            .getLatestChannel(types, filter, includingTags, excludingTags, isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .toRx2()
    }

    /**
     * The first request carries only a page size; each later one carries only a token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<ChannelQueryDto> {
        return getRequest(QueryOptionsRequestParams(limit = pageSize))
    }

    override fun getFetchByTokenRequest(token: String): Single<ChannelQueryDto> {
        return getRequest(QueryOptionsRequestParams(token = token))
    }

    /**
     * Types go out as api keys; the tag lists and isDeleted pass through unchanged.
     */
    private fun getRequest(options: QueryOptionsRequestParams): Single<ChannelQueryDto> {
        return ChannelRemoteDataStore()
            .queryChannels(
                types = types.map { it.apiKey },
                filter = filter.apiKey,
                includingTags = includingTags,
                excludingTags = excludingTags,
                isDeleted = isDeleted,
                options = options
            )
            .toRx2()
    }

    override fun persistResponse(dto: ChannelQueryDto): Completable {
        return ChannelQueryPersister().persist(dto).toRx2()
    }

    /**
     * Channels are filed by channelId alone; a response without paging gives null next and
     * previous tokens.
     */
    override fun convertResponseToQueryToken(dto: ChannelQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.channelDtoList.map { it.channelId }
        )
    }
}
