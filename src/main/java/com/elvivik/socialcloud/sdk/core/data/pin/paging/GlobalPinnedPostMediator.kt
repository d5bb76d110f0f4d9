/*
 * Loads the global set of pinned posts as one page with no further paging. The base
 * SinglePageMediator is built from the single-page nonce and a key creator, and it drives the
 * three overrides: getRequest fetches from the remote store, persistResponse stores the result,
 * and convertResponseToQueryToken records which pins belong to the page. includeMixedStructure is
 * passed both to the key creator and to the remote query.
 */
package com.elvivik.socialcloud.sdk.core.data.pin.paging

import com.elvivik.socialcloud.sdk.core.data.pin.PinRemoteDataStore
import com.elvivik.socialcloud.sdk.core.data.pin.PinnedPostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.paging.GlobalPinKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.pin.GlobalPinSinglePageDao
import com.syvavia.ekosdk.internal.api.dto.PinnedPostQueryDto
import com.syvavia.ekosdk.internal.data.model.PinEntity
import com.syvavia.ekosdk.internal.mediator.SinglePageMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class GlobalPinnedPostMediator(private val includeMixedStructure: Boolean) : SinglePageMediator<PinEntity, PinnedPostQueryDto>(
    GlobalPinSinglePageDao.NONCE,
    GlobalPinKeyCreator(includeMixedStructure)
) {

    override fun persistResponse(dto: PinnedPostQueryDto): Completable =
        PinnedPostQueryPersister().persist(dto)

    override fun getRequest(): Single<PinnedPostQueryDto> =
        PinRemoteDataStore().queryGlobalPinnedPosts(includeMixedStructure)

    override fun convertResponseToQueryToken(dto: PinnedPostQueryDto): QueryStreamQueryToken {
        val pinIds = mutableListOf<String>()
        // Only the first pin target is used, so every pin id is resolved against that one target;
        // if pinTargets is empty, the token gets an empty id list.
        val target = dto.pinTargets.firstOrNull()
        if (target != null) {
            // Ids keep the order of dto.pins, so pins [a, b] with one target give two ids, in that
            // order.
            dto.pins.forEach { pinIds.add(it.getId(target)) }
        }
        return DynamicQueryStreamQueryToken(
            getDynamicQueryStreamKeyCreator(),
            null,
            null,
            pinIds
        )
    }

}
