/*
 * Wraps the stream endpoints of StreamApi, each as a Single. Every method asks AmityHttpClient.get
 * for the API and flatMaps into one endpoint. The network call therefore starts only on
 * subscription, and a failure to obtain the API arrives as the Single's error.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamListDto
import com.elvivik.socialcloud.sdk.dto.video.EkoStreamQueryDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.socket.request.CreateStreamRequest
import com.syvavia.ekosdk.internal.api.socket.request.EditStreamRequest
import io.reactivex.rxjava3.core.Single

/**
 * Create, edit, dispose and get all return EkoStreamListDto. Only the query returns
 * EkoStreamQueryDto.
 */
internal class StreamRemoteDataStore{
    fun createVideoStreaming(
        request: CreateStreamRequest
    ) : Single<EkoStreamListDto> {
        return AmityHttpClient.get(StreamApi::class)
            .flatMap { api ->
                api.createVideoStreaming(request)
            }
    }

    fun editVideoStreaming(
        request: EditStreamRequest
    ) : Single<EkoStreamListDto> {
        return AmityHttpClient.get(StreamApi::class)
            .flatMap { api ->
                api.editVideoStreaming(request)
            }
    }

    /**
     * Disposing is addressed by stream id alone and still answers with a full stream list DTO.
     */
    fun disposeVideoStreaming(
        streamId: String
    ) : Single<EkoStreamListDto> {
        return AmityHttpClient.get(StreamApi::class)
            .flatMap { api ->
                api.disposeVideoStreaming(streamId)
            }
    }

    fun getVideoStreaming(
        streamId: String
    ) : Single<EkoStreamListDto> {
        return AmityHttpClient.get(StreamApi::class)
            .flatMap { api ->
                api.getVideoStreaming(streamId)
            }
    }

    /**
     * statuses has no default, so callers must pass it, though null is allowed. Every argument
     * goes to StreamApi positionally in this exact order, so changing either signature means
     * checking the other.
     */
    fun queryVideoStreaming(
        isLive: Boolean? = null, statuses : List<String>?, userPublicIds: List<String>? = null, sortBy: String? = null, isDeleted : Boolean? = null, limit: Int? = null, token: String? = null
    ) : Single<EkoStreamQueryDto> {
        return AmityHttpClient.get(StreamApi::class)
            .flatMap { api ->
                api.queryVideoStreaming(isLive, statuses, userPublicIds, sortBy, isDeleted, limit, token)
            }
    }

}
