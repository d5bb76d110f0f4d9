/*
 * Pages one user's posts from the server into local storage and keeps them updated. Each page
 * request goes through getRequest to the remote store, the response is persisted, and its paging
 * cursors and post ids become a query token bound to the shared UserPostKeyCreator. That key
 * creator and AmityUserPostPagingDao.NONCE go to both the base mediator and the reactor stream, so
 * real-time updates use the same filter as the paged rows.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.post.PostReactorUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@ExperimentalPagingApi
internal class UserPostMediator(
    private val userId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamMediator<PostEntity, EkoPostQueryDto, AmityPost>(
    AmityUserPostPagingDao.NONCE, dynamicQueryStreamKeyCreator = UserPostKeyCreator(
        userId = userId,
        sortBy = sortBy,
        isDeleted = isDeleted,
        dataTypes = dataTypes,
        includeMixedStructure = includeMixedStructure
    )
) {
    override fun forceRefresh(): Boolean {
        return true
    }

    /**
     * Streams post updates for this user, deletion flag, types and structure setting, tagged with
     * the same key creator and nonce as the pages.
     */
    override fun provideReactorPublisher(): Flowable<AmityPost> {
        return PostReactorUseCase()
            .execute(
                targetType = AmityPost.TargetType.USER,
                targetId = userId,
                isDeleted = isDeleted,
                dataTypes = dataTypes,
                includeMixedStructure = includeMixedStructure,
                dynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator,
                nonce = AmityUserPostPagingDao.NONCE
            )
            .toRx2()
    }

    /**
     * The first page sends only a limit and later pages only a cursor token; all other parameters
     * are filled the same way for both.
     */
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
     * Keeps the next and previous cursors and this page's post ids in response order; a response
     * with no posts gives an empty id list.
     */
    override fun convertResponseToQueryToken(dto: EkoPostQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging.next,
            dto.paging?.previous,
            dto.posts?.map { it.postId } ?: emptyList()
        )
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoPostQueryDto> {
        // getDataTypes returns null for an empty list, so this is true exactly when no types were
        // asked for, requesting parent posts only as the local parentPostId filter does.
        val matchingOnlyParentPost = getDataTypes()?.isEmpty() ?: true
        return PostRemoteDataStore().getUserPosts(
            userId = userId,
            isDeleted = isDeleted,
            postTypes = getDataTypes(),
            sortBy = sortBy,
            matchingOnlyParentPost = matchingOnlyParentPost,
            includeMixedStructure = includeMixedStructure,
            limit = limit,
            token = token
        ).toRx2()
    }

    /**
     * Null rather than an empty list is passed when no types are set.
     */
    private fun getDataTypes(): List<String>? {
        return if (dataTypes.isNotEmpty()) {
            dataTypes.map { it.apiKey }
        } else {
            null
        }
    }

}
