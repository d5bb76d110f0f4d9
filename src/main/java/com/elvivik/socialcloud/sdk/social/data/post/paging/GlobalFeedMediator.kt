/*
 * Pages the chronological global feed. The base class requests the first page by size and later
 * pages by token, and each request goes through getRequest to the global feed endpoint.
 * PostQueryPersister stores each response before its post ids are filed under a v4 key.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the chronological global feed (v4).
 */
@ExperimentalPagingApi
internal class GlobalFeedMediator(
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : QueryStreamMediator<PostEntity, EkoPostQueryDto>(
    GLOBAL_FEED_NONCE,
    GlobalFeedKeyCreator("v4", dataTypes, includeMixedStructure)
) {

    companion object {
        /**
         * Differs from the custom ranking mediator's 110, which builds its key with the same key
         * creator class.
         */
        const val GLOBAL_FEED_NONCE = 109
    }

    override fun forceRefresh(): Boolean = true

    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoPostQueryDto): Completable {
        return PostQueryPersister().persist(dto).toRx2()
    }

    /**
     * Null paging leaves both tokens null, and a null posts list yields an empty id list.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): QueryStreamQueryToken {
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.posts?.map { it.postId } ?: emptyList()
        )
    }

    /**
     * Unlike the v5 feed, data types reach the server here. ifEmpty turns an empty list into null,
     * so no filter is sent, while one type becomes a one-element list of its apiKey. Only one of
     * limit and token is set per call.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        return PostRemoteDataStore().getGlobalFeedPosts(
            dataTypes = dataTypes.map { it.apiKey }.ifEmpty { null },
            includeMixedStructure = includeMixedStructure,
            limit = limit,
            token = token
        ).toRx2()
    }
}
