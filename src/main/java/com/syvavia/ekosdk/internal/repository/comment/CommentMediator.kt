/*
 * Pages the comments of one reference from the server into the cache and files each page's ids
 * under the key built from all seven filters. The reactor that adds new comments uses the same
 * key. The first page is requested with the page size and later pages with the server's token;
 * each response is persisted by the comment query persister and turned into a token of its comment
 * ids.
 */
package com.syvavia.ekosdk.internal.repository.comment

import androidx.paging.ExperimentalPagingApi
import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentQueryPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the comments of one reference (post, story or content) from the server into the cache.
 * Every filter is part of the key, so two queries that differ in any filter page apart.
 */
@ExperimentalPagingApi
internal class CommentMediator(
    private val referenceId: String,
    private val referenceType: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val isDeleted: Boolean?,
    private val sortOption: AmityCommentSortOption,
    private val dataTypeFilter: AmityCommentDataTypeFilter?
) : DynamicQueryStreamMediator<CommentEntity, EkoCommentAndUserListDto, AmityComment>(
    COMMENT_NONCE,
    dynamicQueryStreamKeyCreator = CommentKeyCreator(
        referenceId,
        referenceType,
        isFilterByParentId,
        parentId,
        isDeleted,
        sortOption,
        dataTypeFilter
    )
) {

    companion object {
        /**
         * Passed both to the base class and to the reactor, so pages and live additions share one
         * nonce.
         */
        const val COMMENT_NONCE = 112
    }

    override fun forceRefresh(): Boolean = true

    /**
     * Comments created or changed after the query started join the list as they arrive.
     */
    override fun provideReactorPublisher(): Flowable<AmityComment> {
        // The parent is passed only when filtering by parent; otherwise the reactor is not
        // narrowed to one parent.
        return CommentRepository()
            .getLatestComment(
                referenceId,
                referenceType,
                if (isFilterByParentId) parentId else null,
                isDeleted,
                dynamicQueryStreamKeyCreator,
                COMMENT_NONCE
            )
            .toRx2()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoCommentAndUserListDto> {
        return getRequest(limit = pageSize)
    }

    /**
     * Later pages send only the token, so the limit stays null.
     */
    override fun getFetchByTokenRequest(token: String): Single<EkoCommentAndUserListDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoCommentAndUserListDto): Completable {
        return CommentQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoCommentAndUserListDto): DynamicQueryStreamQueryToken {
        // Missing paging tokens stay null, and a response without comments yields an empty id
        // list, so that page is filed with no ids.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.token?.next,
            dto.token?.previous,
            dto.comments?.map { it.commentId } ?: emptyList()
        )
    }

    /**
     * Callers set either limit or token, never both; the other one stays null in the options.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoCommentAndUserListDto> {
        val options = CommentQueryRequest.CommentQueryRequestOptions().apply {
            this.limit = limit
            this.token = token
            type = "pagination"
        }
        // Every filter is sent, from the same values that build the key and the local filter.
        val request = CommentQueryRequest(
            referenceId = referenceId,
            referenceType = referenceType,
            filterByParentId = isFilterByParentId,
            parentId = parentId,
            isDeleted = isDeleted,
            sortBy = sortOption.apiKey,
            options = options,
            dataTypes = dataTypeFilter?.let {
                // The filter is sent with its match type and the api keys of its types, in the
                // caller's order; a null filter sends no data types.
                CommentQueryRequest.DataTypes(it.matchType, it.dataTypes.map { type -> type.apiKey })
            }
        )
        return CommentRemoteDataStore().getComments(request).toRx2()
    }
}
