/*
 * Loads the pins of one target, which may be narrowed by placement, through the dynamic query
 * stream. The base mediator asks for a first page or a page by token, persists each DTO, and
 * builds a query token from the ids of the returned pins. Both request paths send the same remote
 * query, so every fetch returns the full pinned set. The remote store and the persister return
 * RxJava3 types, which toRx2 turns into the RxJava2 types this base class uses.
 */
package com.elvivik.socialcloud.sdk.core.data.pin.paging

import co.elvivik.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.core.data.pin.PinRemoteDataStore
import com.elvivik.socialcloud.sdk.core.data.pin.PinnedPostQueryPersister
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinnedPost
import com.elvivik.socialcloud.sdk.social.data.post.paging.PinKeyCreator
import com.syvavia.ekosdk.internal.api.dto.PinnedPostQueryDto
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao
import com.syvavia.ekosdk.internal.data.model.PinEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * targetType goes only into the key creator; the remote query is built from targetId, placement
 * and includeMixedStructure.
 */
internal class PinnedPostMediator(
    val targetId: String,
    val targetType: String,
    val placement: String? = null,
    val includeMixedStructure: Boolean
) : DynamicQueryStreamMediator<PinEntity, PinnedPostQueryDto, AmityPinnedPost>
    (
    AmityPinPagingDao.NONCE,
    PinKeyCreator(targetId, targetType, placement, includeMixedStructure)
) {

    /**
     * This publisher never emits or completes, so the mediator itself adds no live pinned-post
     * events.
     */
    override fun provideReactorPublisher(): Flowable<AmityPinnedPost> {
        return Flowable.never()
    }

    /**
     * pageSize is ignored, because the endpoint returns the whole pinned set in one response.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<PinnedPostQueryDto> =
        getRequest(targetId, placement, includeMixedStructure)

    /**
     * The token is ignored, so a page-by-token fetch repeats the first-page query with the same
     * arguments.
     */
    override fun getFetchByTokenRequest(token: String): Single<PinnedPostQueryDto> =
        getRequest(targetId, placement, includeMixedStructure)

    override fun persistResponse(dto: PinnedPostQueryDto): Completable =
        PinnedPostQueryPersister().persist(dto).toRx2()

    override fun convertResponseToQueryToken(dto: PinnedPostQueryDto): QueryStreamQueryToken {
        val pinIds = mutableListOf<String>()
        // Same id derivation as the global mediator: only the first pin target counts, and an
        // empty pinTargets list gives an empty token.
        val target = dto.pinTargets.firstOrNull()
        if (target != null) {
            dto.pins.forEach { pinIds.add(it.getId(target)) }
        }
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            null,
            null,
            pinIds
        )
    }

    /**
     * Both callers pass the class fields, so the default for placement never takes effect here.
     */
    private fun getRequest(
        targetId: String,
        placement: String? = null,
        includeMixedStructure: Boolean
    ): Single<PinnedPostQueryDto> =
        PinRemoteDataStore().queryPinPost(targetId, placement, includeMixedStructure).toRx2()

}
