/*
 * Paging mediator for the stream list filtered by statuses: it sends server queries, persists each
 * response, and records the page token together with the ids it returned. Requests and persistence
 * produce RxJava 3 types, which toRx2 converts to the RxJava 2 types the base class expects. Live
 * updates come from StreamReactorUseCase for the same statuses.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamQueryDto
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.domain.stream.StreamReactorUseCase
import com.syvavia.ekosdk.internal.keycreator.StreamKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@ExperimentalPagingApi
internal class StreamMediator(
    val statuses: List<String>
) : DynamicQueryStreamMediator<EkoStreamEntity, EkoStreamQueryDto, AmityStream>(
    AmityStreamPagingDao.NONCE,
    StreamKeyCreator(statuses)
) {

    override fun provideReactorPublisher(): Flowable<AmityStream> =
        StreamReactorUseCase().execute(statuses).toRx2()

    override fun forceRefresh() = true

    /**
     * The first page sends only a limit, while pages fetched by token send only the token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoStreamQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoStreamQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoStreamQueryDto): Completable =
        StreamListQueryPersister().persist(
            dto
        ).toRx2()

    /**
     * The token keeps the server's next and previous cursors plus the returned stream ids in
     * response order, with a missing id stored as an empty string and a missing list as an empty
     * one.
     */
    override fun convertResponseToQueryToken(dto: EkoStreamQueryDto): QueryStreamQueryToken =
        DynamicQueryStreamQueryToken(
            StreamKeyCreator(statuses),
            dto.token.next,
            dto.token?.previous,
            dto.result.streams?.map { it.streamId ?: "" } ?: emptyList()
        )

    /**
     * Every request carries the mediator's statuses, so each page stays within the same filter.
     */
    private fun getRequest(limit: Int? = null, token: String? = null) =
        StreamRemoteDataStore()
            .queryVideoStreaming(
                statuses = statuses,
                limit = limit,
                token = token
            ).toRx2()
}
