/*
 * Pages a community feed from the server into the post cache and keeps it live. Requests go
 * through PostRemoteDataStore. Each response is saved by PostQueryPersister and turned into a
 * query token of its paging cursors and post ids, while new posts arrive through
 * PostReactorUseCase. All of these use one CommunityPostKeyCreator and one nonce. RxJava 3 results
 * are bridged with toRx2 to the RxJava 2 types this class returns.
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
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.post.PostReactorUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@ExperimentalPagingApi
internal class CommunityPostMediator(
    private val communityId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
    COMMUNITY_POST_NONCE,
    dynamicQueryStreamKeyCreator = CommunityPostKeyCreator(
        communityId = communityId,
        sortBy = sortBy,
        isDeleted = isDeleted,
        feedType = feedType,
        dataTypes = dataTypes,
        includeMixedStructure = includeMixedStructure
    )
) {

    companion object {
        /**
         * The same nonce goes to the base mediator and to the reactor use case, each time together
         * with the same key creator.
         */
        const val COMMUNITY_POST_NONCE = 104
    }

    override fun forceRefresh(): Boolean = true

    /**
     * New posts of this community and feed type join the list as they arrive.
     */
    override fun provideReactorPublisher(): Flowable<AmityPost> {
        // Given the constructor's target, deletion, type, structure and feed type options, with
        // the pages' key creator and nonce; the sort order is not passed.
        return PostReactorUseCase()
            .execute(
                targetType = AmityPost.TargetType.COMMUNITY,
                targetId = communityId,
                isDeleted = isDeleted,
                dataTypes = dataTypes,
                includeMixedStructure = includeMixedStructure,
                dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
                nonce = COMMUNITY_POST_NONCE,
                feedType = feedType
            )
            .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoPostQueryDto> {
        // The first page sends only the page size, with no token.
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoPostQueryDto> {
        // Later pages send only the token, with limit left null.
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoPostQueryDto): Completable {
        // Saved through the full post persister, so child posts, flags and the current user's
        // reactions are written with each page.
        return PostQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): DynamicQueryStreamQueryToken {
        // Only the ids in dto.posts go into the token, so children are left out. A response
        // without posts gives an empty list, and missing paging gives null cursors.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.posts?.map { it.postId } ?: emptyList()
        )
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        // Only top-level posts are asked for without data types or with TEXT among them (as the
        // user feed does), matching the key creator's parent filter.
        val apiDataTypes = if (dataTypes.isNotEmpty()) dataTypes.map { it.apiKey } else null
        // With no data types, null is sent rather than an empty list. The parent flag uses the
        // same expression as CommunityPostKeyCreator.getFilterQuery.
        return PostRemoteDataStore().getCommunityPosts(
            targetId = communityId,
            sortBy = sortBy,
            isDeleted = isDeleted,
            feedType = feedType.apiKey,
            dataTypes = apiDataTypes,
            matchingOnlyParentPost = dataTypes.isEmpty() || dataTypes.contains(AmityPost.DataType.TEXT),
            includeMixedStructure = includeMixedStructure,
            limit = limit,
            token = token
        ).toRx2()
    }
}
