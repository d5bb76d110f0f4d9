/*
 * Pages a post search. The first page is asked for by size and later pages by token, both through
 * getRequest. Each response is stored by PostQueryPersister, and its post ids are filed under a
 * SearchPostKeyCreator key.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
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
 * Pages a post search over every target. Only published, non-deleted posts are asked for;
 * hashtags and data types narrow the search.
 */
@ExperimentalPagingApi
internal class SearchPostMediator(
    private val query: String?,
    private val parentPostId: String?,
    private val hashtags: List<String>?,
    private val creatorId: String?,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : QueryStreamMediator<PostEntity, EkoPostQueryDto>(
    SEARCH_POST_NONCE,
    SearchPostKeyCreator(query, parentPostId, hashtags, creatorId, dataTypes, includeMixedStructure)
) {

    companion object {
        /**
         * Differs from the nonces of the other post mediators here.
         */
        const val SEARCH_POST_NONCE = 108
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
     * Missing paging gives null tokens, and missing posts give an empty id list, kept in server
     * order.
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
     * Of the constructor's filters, only hashtags and dataTypes are sent. query, parentPostId and
     * creatorId reach only the key.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        // With no data types this is null, which also turns matchingOnlyParentPost on. With types
        // given, for example one type, its apiKey is sent and matchingOnlyParentPost stays false.
        val apiDataTypes = if (dataTypes.isNotEmpty()) dataTypes.map { it.apiKey } else null
        // Null targetType and targetId leave the search unbound to any target. Hashtags pass
        // through as given, null included.
        return PostRemoteDataStore().searchPosts(
            targetType = null,
            targetId = null,
            hashtags = hashtags,
            isDeleted = false,
            feedType = AmityFeedType.PUBLISHED.apiKey,
            dataTypes = apiDataTypes,
            matchingOnlyParentPost = apiDataTypes == null,
            includeMixedStructure = includeMixedStructure,
            limit = limit,
            token = token
        ).toRx2()
    }
}
