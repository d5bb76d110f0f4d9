/*
 * Performs analytics network calls by first obtaining the AnalyticsApi service from
 * AmityHttpClient as a Single and then chaining the request onto it with flatMap. A failure to
 * build the client therefore arrives in the same stream as the request's own error.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics

import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.SendAnalyticsEventsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class AnalyticsRemoteDataStore {
    fun sendAnalyticsEvents(request: SendAnalyticsEventsRequest): Single<JsonObject> =
        AmityHttpClient.get(AnalyticsApi::class).flatMap { it.sendAnalytics(request) }

    fun getReachUsers(
        viewableItemType: AmityViewedType,
        viewableItemId: String, limit: Int?, token: String?
    ): Single<EkoUserListDto> {
        return AmityHttpClient.get(AnalyticsApi::class).flatMap {
            // Only POST goes to the post-reach endpoint; every other viewed type is routed to the
            // story-seen endpoint.
            if (viewableItemType == AmityViewedType.POST) {
                it.queryPostReachUsers(viewableItemId, limit, token)
            } else {
                it.queryStorySeenUsers(viewableItemId, limit, token)
            }
        }
    }
}
