/*
 * Reads pinned posts from the server. Each query first gets the pin endpoint client from the HTTP
 * client and then sends the request through it, so nothing is sent until the returned Single is
 * subscribed.
 */
package com.elvivik.socialcloud.sdk.core.data.pin

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.PinnedPostQueryDto
import io.reactivex.rxjava3.core.Single

internal class PinRemoteDataStore {

    /**
     * Pins of one community, optionally of one placement.
     */
    fun queryPinPost(
        targetId: String,
        placement: String?,
        includeMixedStructure: Boolean
    ): Single<PinnedPostQueryDto> {
        return AmityHttpClient.get(PinApi::class)
            .flatMap { it.queryPinnedPosts(targetId, placement, includeMixedStructure) }
    }

    /**
     * Unlike the per-target query, this one takes no target and no placement.
     */
    fun queryGlobalPinnedPosts(includeMixedStructure: Boolean): Single<PinnedPostQueryDto> {
        return AmityHttpClient.get(PinApi::class)
            .flatMap { it.queryGlobalPinnedPosts(includeMixedStructure) }
    }
}
