/*
 * Every method here builds a sub-channel request against the remote API as an Rx Single. Each one
 * first gets a SubChannelApi instance from AmityHttpClient.get and then flatMaps into the matching
 * endpoint, so a failure in either step reaches the caller through the same Single. The class
 * holds no state, so its methods can be called in any order.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto
import com.syvavia.ekosdk.internal.api.dto.SubChannelQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.SubChannelCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.SubChannelUpdateRequest
import io.reactivex.rxjava3.core.Single

internal class SubChannelRemoteDataStore {
    fun fetchSubChannel(subChannelId: String): Single<SubChannelListDto> {
        return AmityHttpClient.get(SubChannelApi::class)
            .flatMap {
                it.getSubChannel(subChannelId)
            }
    }

    fun createSubChannel(channelId: String, name: String): Single<SubChannelListDto> {
        // The request is built before the client is fetched, and the flatMap lambda captures it.
        val request = SubChannelCreateRequest(
            channelId = channelId, subChannelName = name
        )
        return AmityHttpClient.get(SubChannelApi::class)
            .flatMap {
                it.createSubChannel(request)
            }
    }

    fun updateSubChannel(subChannelId: String, name: String): Single<SubChannelListDto> {
        val request = SubChannelUpdateRequest(subChannelName = name)
        return AmityHttpClient.get(SubChannelApi::class)
            .flatMap {
                it.updateSubChannel(subChannelId, request)
            }
    }

    /**
     * hardDelete is forwarded unchanged, and the reply uses the same list DTO as create and
     * update.
     */
    fun deleteSubChannel(subChannelId: String, hardDelete: Boolean): Single<SubChannelListDto> {
        return AmityHttpClient.get(SubChannelApi::class)
            .flatMap {
                it.deleteSubChannel(subChannelId, hardDelete)
            }
    }

    fun querySubChannels(
        internalChannelId: String,
        excludeMainSubChannel: Boolean,
        isDeleted: Boolean? = null,
        options: QueryOptionsRequestParams
    ): Single<SubChannelQueryDto> {
        return AmityHttpClient.get(SubChannelApi::class)
            .flatMap {
                // The endpoint takes isDeleted before excludeMainSubChannel, unlike this method's
                // parameter order. A null isDeleted is forwarded as null, and only limit and token
                // are read from options.
                it.querySubChannels(
                    internalChannelId,
                    isDeleted,
                    excludeMainSubChannel,
                    options.limit,
                    options.token
                )
            }
    }
}
