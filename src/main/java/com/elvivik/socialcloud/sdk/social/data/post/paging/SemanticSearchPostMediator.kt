/*
 * Pages a semantic post search in the server's relevance order. The base class requests pages by
 * size or by token through getRequest, and PostQueryPersister stores each response. The returned
 * ids are filed under a dynamic key whose filter also decides which stored posts still show. The
 * reactor publisher never emits, so only fetched pages feed the list.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * query is required, while targetType and targetId may be null. postTypes is handed to the key
 * creator as its dataTypes, so the key and the request use the same types.
 */
@ExperimentalPagingApi
internal class SemanticSearchPostMediator(
    private val query: String,
    private val targetType: String?,
    private val targetId: String?,
    private val postTypes: List<AmityPost.DataType>,
    private val matchingOnlyParentPosts: Boolean,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
    SEMANTIC_SEARCH_POST_NONCE,
    dynamicQueryStreamKeyCreator = SemanticSearchPostKeyCreator(
        query = query,
        targetType = targetType,
        targetId = targetId,
        dataTypes = postTypes,
        matchingOnlyParentPosts = matchingOnlyParentPosts,
        includeMixedStructure = includeMixedStructure
    )
) {

    companion object {
        const val SEMANTIC_SEARCH_POST_NONCE = 107
    }

    override fun forceRefresh(): Boolean = true

    /**
     * Search results are ranked by the server, so no locally created post joins them.
     */
    override fun provideReactorPublisher(): Flowable<AmityPost> = Flowable.never()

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
     * Null paging gives null tokens, and a null posts list gives an empty id list. The dynamic
     * token carries the same key creator whose filter selects the rows.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.posts?.map { it.postId } ?: emptyList()
        )
    }

    /**
     * Empty postTypes become null, so no type filter is sent. matchingOnlyParentPosts is sent as
     * given rather than derived from the types.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        return PostRemoteDataStore().semanticSearchPosts(
            query = query,
            targetType = targetType,
            targetId = targetId,
            dataTypes = postTypes.map { it.apiKey }.ifEmpty { null },
            matchingOnlyParentPost = matchingOnlyParentPosts,
            includeMixedStructure = includeMixedStructure,
            limit = limit,
            token = token
        ).toRx2()
    }
}
