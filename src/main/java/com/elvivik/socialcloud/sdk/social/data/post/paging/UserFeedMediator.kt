/*
 * Pages one user's feed and keeps it live. The base class fetches pages by size or by token
 * through getRequest, PostQueryPersister stores them, and their ids are filed under a
 * UserFeedKeyCreator key whose SQL filter decides which stored posts belong. Besides the fetched
 * pages, the reactor publisher supplies new posts, filed under the same key and nonce.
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
import com.syvavia.ekosdk.internal.usecase.post.PostReactorUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * postTypes is given to the key creator as dataTypes. The same userId, sortBy, isDeleted and
 * feedSources feed both the key and the request, so a cached page matches the query that fetched
 * it.
 */
@ExperimentalPagingApi
internal class UserFeedMediator(
    private val userId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val postTypes: List<AmityPost.DataType>,
    private val matchingOnlyParentPosts: Boolean,
    private val feedSources: List<String>,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
    USER_FEED_NONCE,
    dynamicQueryStreamKeyCreator = UserFeedKeyCreator(
        userId = userId,
        sortBy = sortBy,
        isDeleted = isDeleted,
        dataTypes = postTypes,
        matchingOnlyParentPosts = matchingOnlyParentPosts,
        feedSources = feedSources,
        includeMixedStructure = includeMixedStructure
    )
) {

    companion object {
        const val USER_FEED_NONCE = 106
    }

    override fun forceRefresh(): Boolean = true

    /**
     * New posts on the user's wall join the list as they arrive.
     */
    override fun provideReactorPublisher(): Flowable<AmityPost> {
        // Watches only the USER target with this userId, whatever feedSources holds. Passing the
        // mediator's own key creator and USER_FEED_NONCE files new arrivals into this stream
        // rather than another.
        return PostReactorUseCase()
            .execute(
                targetType = AmityPost.TargetType.USER,
                targetId = userId,
                isDeleted = isDeleted,
                dataTypes = postTypes,
                includeMixedStructure = includeMixedStructure,
                dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
                nonce = USER_FEED_NONCE
            )
            .toRx2()
    }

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
     * Null paging gives null tokens, and a null posts list gives an empty id list.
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
     * ifEmpty turns empty postTypes into null. feedSources and sortBy go as given, an empty
     * feedSources list included. Either limit or token is set, and the other is left null.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        return PostRemoteDataStore().getUserFeed(
            userId = userId,
            isDeleted = isDeleted,
            postTypes = postTypes.map { it.apiKey }.ifEmpty { null },
            feedSources = feedSources,
            sortBy = sortBy,
            matchingOnlyParentPost = matchingOnlyParentPosts,
            includeMixedStructure = includeMixedStructure,
            limit = limit,
            token = token
        ).toRx2()
    }
}
