/*
 * Manages comments by calling the remote comment store and writing each server response into the
 * local database through CommentQueryPersister, then reading the rows back and mapping them to
 * AmityComment. Callers therefore get database-backed models, and the Flowable methods keep
 * emitting as the stored rows change. Creating a comment is optimistic: a placeholder row is
 * written first with SYNCING state, then marked FAILED or SYNCED depending on the server call.
 * Paging pairs a CommentMediator, which fills the database, with a local paging source built from
 * the same filters. The repository holds no fields; data stores and mappers are constructed per
 * call.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.story.StoryLocalDataStore
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import com.syvavia.ekosdk.internal.repository.comment.CommentMediator
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import org.amity.types.ObjectId
import org.joda.time.DateTime

internal class CommentRepository : EkoObjectRepository() {

    /**
     * Page size used by getCommentPagingData; with placeholders disabled, the pager only shows
     * rows that are already loaded.
     */
    private fun getDefaultPageSize(): Int = 15

    /**
     * Reads only the local database and makes no network call, so it returns null for a comment
     * that has not been cached yet.
     */
    fun getComment(commentId: String): AmityComment? {
        return CommentLocalDataStore().getComment(commentId)?.run {
            CommentModelMapper().map(this)
        }
    }

    /**
     * Persists the server response first and then streams local rows for the ids the server
     * returned, not the ids requested. An id missing from the response is therefore absent from
     * the emitted list.
     */
    fun getCommentByIds(commentIds: List<String>): Flowable<List<AmityComment>> {
        return CommentRemoteDataStore().getCommentByIds(commentIds)
            .flatMap { commentAndUserListDto ->
                CommentQueryPersister().persist(commentAndUserListDto)
                    .andThen(Single.just(commentAndUserListDto.comments.map { it.commentId }))
            }
            .flatMapPublisher { commentIds ->
                CommentLocalDataStore().getCommentByIds(commentIds)
                    .map { commentEntities -> commentEntities.map { CommentModelMapper().map(it) } }
            }
    }

    /**
     * Local read only; reflects whatever has already been persisted for this reference.
     */
    fun getLatestComments(referenceType: String, referenceId: String): List<AmityComment> {
        return CommentLocalDataStore().getLatestComments(referenceType, referenceId)
    }

    /**
     * Same local-only read as getLatestComments, narrowed to replies under parentId.
     */
    fun getLatestReplies(referenceType: String, referenceId: String, parentId: String): List<AmityComment> {
        return CommentLocalDataStore().getLatestReplies(referenceType, referenceId, parentId)
    }

    /**
     * Maps each emission of the local row, so edits persisted by other methods reach the observer.
     */
    fun observeComment(commentId: String): Flowable<AmityComment> {
        return CommentLocalDataStore().observeComment(commentId)
            .map { CommentModelMapper().map(it) }
    }

    fun createComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        dataTypes: List<String>,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityComment> {
        // Uses the caller's commentId when it is non-blank, otherwise a new ObjectId hex. The
        // server create call reuses this id, so the placeholder row and the server copy share one
        // key.
        val tempComment = createTempComment(referenceType, referenceId, parentId, commentId, data, dataTypes, attachments, metadata, mentionees)
        val tempFlag = createTempFlag(tempComment.commentId)
        // The placeholder is written on the io scheduler before any network work, so observers can
        // show the comment immediately in SYNCING state.
        return Single.fromCallable {
            insertOrUpdate(tempComment, tempFlag, AmityComment.State.SYNCING.stateName)
            tempComment
        }.subscribeOn(Schedulers.io()).flatMap {
            CommentRemoteDataStore().createComment(referenceType, referenceId, parentId, tempComment.commentId, data, attachments, metadata, mentionees)
        }.onErrorResumeNext {
            updateSyncState(tempComment, AmityComment.State.FAILED.stateName)
            Single.error(it)
        }.flatMap { commentAndUserListDto ->
            updateSyncState(tempComment, AmityComment.State.SYNCED.stateName)
            // Takes the first comment of the response. An empty list throws inside the lambda,
            // which RxJava turns into an error for the subscriber.
            CommentQueryPersister().persist(commentAndUserListDto)
                .andThen(Single.just(commentAndUserListDto.comments[0].commentId))
        }.flatMap { commentId ->
            val comment = getComment(commentId)
                ?.also { newComment ->
                    newComment.reference?.let {
                        // Post and content references both bump the counter held by
                        // PostLocalDataStore and notify that post. Any other reference kind leaves
                        // its counts unchanged here.
                        PostLocalDataStore().also { postLocalDataStore ->
                            when (it) {
                                is AmityComment.Reference.POST -> {
                                    postLocalDataStore.incrementCommentCount(it.postId)
                                    postLocalDataStore.notifyPost(it.postId)
                                }
                                is AmityComment.Reference.CONTENT -> {
                                    postLocalDataStore.incrementCommentCount(it.contentId)
                                    postLocalDataStore.notifyPost(it.contentId)
                                }
                                else -> Unit
                            }
                        }
                    }
                    // For a reply, the parent comment is notified so streams watching the parent
                    // pick up the change.
                    newComment.getParentId()?.let {
                        val commentLocalDataStore = CommentLocalDataStore()
                        commentLocalDataStore.notifyParentComment(it)
                    }
                }
            // If the comment is not in the database after persisting, the Single never emits
            // success or error, so the subscriber waits indefinitely.
            if (comment != null) Single.just(comment) else Single.never()
        }
    }

    fun editComment(commentId: String, data: JsonObject?,
                    attachments: JsonArray?,
                    metadata: JsonObject?,
                    mentionees: List<AmityMentioneeTarget>?): Single<AmityComment> {
        // Unlike createComment, there is no local placeholder: the local row changes only after
        // the server accepts the edit.
        return CommentRemoteDataStore().updateComment(commentId, data, attachments, metadata, mentionees)
            .flatMap { commentAndUserListDto ->
                CommentQueryPersister().persist(commentAndUserListDto)
                    .andThen(Single.just(commentAndUserListDto.comments[0].commentId))
            }
            .flatMap {
                val comment = getComment(it)
                    ?.also { newComment ->
                        newComment.reference?.let {
                            // Only POST references trigger a post notification here; CONTENT
                            // references do not, and comment counts are not touched by an edit.
                            if (it is AmityComment.Reference.POST) {
                                val postLocalDataStore = PostLocalDataStore()
                                postLocalDataStore.notifyPost(it.postId)
                            }
                        }
                        newComment.getParentId()?.let {
                            CommentLocalDataStore().notifyParentComment(it)
                        }
                    }
                // Same rule as createComment: a missing row after persisting yields a Single that
                // never completes.
                if (comment != null) Single.just(comment) else Single.never()
            }
    }

    fun deleteComment(commentId: String, hardDelete: Boolean): Completable {
        // Takes the current local row. If the stream completes without emitting, firstOrError
        // fails the Completable before any delete happens.
        return CommentLocalDataStore().observeComment(commentId).firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { localComment ->
                when (localComment.syncState) {
                    // A FAILED comment never reached the server, so it is only hard-deleted
                    // locally with no network call.
                    AmityComment.State.FAILED.stateName -> {
                        CommentLocalDataStore().hardDelete(localComment.commentId)
                    }
                    else -> {
                        CommentRemoteDataStore().deleteComment(commentId, hardDelete)
                            .flatMapCompletable {
                                // When the server reports failure, the Completable still completes
                                // and the local row and counts are left as they were.
                                if (it.isSuccess) {
                                    val commentLocalDataStore = CommentLocalDataStore()
                                    // If the row is already gone locally, nothing is decremented
                                    // and the call completes.
                                    CommentLocalDataStore().getComment(commentId)?.let { commentEntity ->
                                        when (commentEntity.referenceType) {
                                            "post" -> {
                                                PostLocalDataStore().decrementCommentCount(commentEntity.referenceId)
                                            }
                                            "story" -> {
                                                StoryLocalDataStore().decrementCommentCount(commentEntity.referenceId)
                                            }
                                            "content" -> {
                                                PostLocalDataStore().decrementCommentCount(commentEntity.referenceId)
                                            }
                                        }
                                        // A reply also lowers its parent's child count, matching
                                        // the parent notification done on create.
                                        if (commentEntity.parentId != null) {
                                            CommentLocalDataStore().decrementChildCount(commentEntity.parentId!!)
                                        }
                                        // A hard delete removes the row; otherwise the row is
                                        // soft-deleted through the local store.
                                        if (hardDelete) {
                                            commentLocalDataStore.hardDelete(commentId)
                                        } else {
                                            commentLocalDataStore.softDelete(commentId)
                                        }
                                    } ?: Completable.complete()
                                } else {
                                    Completable.complete()
                                }
                            }
                    }
                }
            }
    }

    fun getCommentPagingData(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        dataTypeFilter: AmityCommentDataTypeFilter?
    ): Flowable<PagingData<AmityComment>> {
        // The mediator and the local paging source receive identical filters, so rows fetched
        // remotely match what the local query returns.
        val mediator = CommentMediator(
            referenceId,
            referenceType,
            isFilterByParentId,
            parentId,
            isDeleted,
            sortOption,
            dataTypeFilter
        )
        val pagerCreator = DynamicQueryStreamPagerCreator(
            PagingConfig(getDefaultPageSize(), enablePlaceholders = false),
            null,
            mediator,
            {
                // Called as a factory so the pager can build a fresh PagingSource after each
                // invalidation; the Paging library does not allow reusing an invalidated source.
                CommentLocalDataStore().getCommentPagingSource(
                    referenceId,
                    referenceType,
                    isFilterByParentId,
                    parentId,
                    isDeleted,
                    sortOption,
                    dataTypeFilter
                )
            },
            CommentModelMapper()
        )
        // Converts the pager's stream into an RxJava 3 Flowable for callers.
        return pagerCreator.create().toRx3()
    }

    fun getLatestComment(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean
    ): Single<AmityComment> {
        // Requests one comment, newest first and excluding deleted ones. No parentId is sent, only
        // the isFilterByParentId flag.
        val requestOptions = CommentQueryRequest.CommentQueryRequestOptions(
            limit = 1,
            type = "pagination"
        )
        return CommentRemoteDataStore().queryComments(
            CommentQueryRequest(
                referenceId = referenceId,
                referenceType = referenceType,
                filterByParentId = isFilterByParentId,
                isDeleted = false,
                sortBy = AmityCommentSortOption.LAST_CREATED.apiKey,
                options = requestOptions
            )
        ).flatMap { commentAndUserListDto ->
            CommentQueryPersister().persist(commentAndUserListDto).andThen(Single.just(commentAndUserListDto))
        }.flatMap { commentAndUserListDto ->
            if (commentAndUserListDto.comments.isNotEmpty()) {
                // The comment is read back from the database after persisting, so the result
                // carries the same stored fields as the other read methods.
                val commentEntity =
                    CommentLocalDataStore().getComment(commentAndUserListDto.comments.first().commentId)
                if (commentEntity == null) {
                    Single.error(
                        AmityException.create(
                            message = "item not found",
                            errorCode = AmityError.ITEM_NOT_FOUND
                        )
                    )
                } else {
                    Single.just(CommentModelMapper().map(commentEntity))
                }
            } else {
                // An empty server page is reported as ITEM_NOT_FOUND rather than as an empty
                // result.
                Single.error(
                    AmityException.create(
                        message = "item not found",
                        errorCode = AmityError.ITEM_NOT_FOUND
                    )
                )
            }
        }
    }

    fun observeCommentAfter(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        offsetCommentId: String?
    ): Flowable<List<AmityComment>> {
        // Queries the DAO directly; offsetCommentId is passed through to the query alongside the
        // other filters.
        return UserDatabase.get().commentDao().observeCommentAfter(
            referenceType,
            referenceId,
            parentId,
            isFilterByParentId,
            isDeleted,
            sortOption,
            offsetCommentId
        ).map { entities ->
            entities.map { CommentModelMapper().map(it) }
        }
    }

    fun loadComments(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        token: String
    ): Single<CommentLoadResult> {
        // Token-based page request with no sortBy; the token comes from a previous
        // CommentLoadResult.
        val options = CommentQueryRequest.CommentQueryRequestOptions().apply {
            type = "pagination"
            this.token = token
        }
        return CommentRemoteDataStore().queryComments(
            CommentQueryRequest(
                referenceId = referenceId,
                referenceType = referenceType,
                filterByParentId = isFilterByParentId,
                parentId = parentId,
                isDeleted = isDeleted,
                options = options
            )
        ).flatMap { commentAndUserListDto ->
            CommentQueryPersister().persist(commentAndUserListDto).andThen(Single.just(commentAndUserListDto))
        }.map { commentAndUserListDto ->
            val commentIds = commentAndUserListDto.comments.map { it.commentId }
            // A missing next token becomes an empty string, so CommentLoadResult never carries a
            // null token.
            val nextToken = commentAndUserListDto.token?.next ?: ""
            CommentLoadResult(nextToken, commentIds)
        }
    }

    fun loadFirstPageComments(
        referenceType: String,
        referenceId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        limit: Int
    ): Single<CommentLoadResult> {
        // The first page starts at skip 0 with the caller's limit and the requested sort. Later
        // pages go through loadComments by token.
        val options = CommentQueryRequest.CommentQueryRequestOptions().apply {
            skip = 0
            this.limit = limit
            type = "pagination"
        }
        return CommentRemoteDataStore().queryComments(
            CommentQueryRequest(
                referenceId = referenceId,
                referenceType = referenceType,
                filterByParentId = isFilterByParentId,
                parentId = parentId,
                isDeleted = isDeleted,
                sortBy = sortOption.apiKey,
                options = options
            )
        ).flatMap { commentAndUserListDto ->
            CommentQueryPersister().persist(commentAndUserListDto).andThen(Single.just(commentAndUserListDto))
        }.map { commentAndUserListDto ->
            val commentIds = commentAndUserListDto.comments.map { it.commentId }
            // Ids keep the server's order, and a missing next token again becomes an empty string.
            val nextToken = commentAndUserListDto.token?.next ?: ""
            CommentLoadResult(nextToken, commentIds)
        }
    }

    fun markDeletedAfterCommentId(commentId: String) {
        // Delegates to the local store; no server call is made.
        CommentLocalDataStore().markDeletedAfterCommentId(commentId)
    }

    fun markDeletedBeforeCommentId(commentId: String) {
        // Mirror of markDeletedAfterCommentId, also purely local.
        CommentLocalDataStore().markDeletedBeforeCommentId(commentId)
    }

    fun getCommentCollection(
        ids: List<String>,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption
    ): Flowable<List<AmityComment>> {
        // Each emission from the DAO is mapped into a new list, so callers receive a fresh list on
        // every change of the matched rows.
        return UserDatabase.get().commentDao().getAllByIds(ids, isDeleted, sortOption).map { commentEntities ->
            val items = arrayListOf<AmityComment>()
            commentEntities.forEach { commentEntity ->
                items.add(CommentModelMapper().map(commentEntity))
            }
            items
        }
    }

    fun flagComment(commentId: String, reason: FlagContentRequest): Completable {
        // The server returns the updated comment, which is persisted so the stored row reflects
        // the new flag state.
        return CommentRemoteDataStore().flagComment(commentId, reason).flatMapCompletable { commentAndUserListDto ->
            CommentQueryPersister().persist(commentAndUserListDto)
        }
    }

    fun unflagComment(commentId: String): Completable {
        // Same persist path as flagComment, so the stored row reflects the comment after
        // unflagging.
        return CommentRemoteDataStore().unflagComment(commentId).flatMapCompletable { commentAndUserListDto ->
            CommentQueryPersister().persist(commentAndUserListDto)
        }
    }

    fun isFlaggedByMe(commentId: String): Single<JsonObject> {
        // Returns the server's raw JSON without persisting anything.
        return CommentRemoteDataStore().isFlaggedByMe(commentId)
    }

    fun getLatestComment(
        referenceId: String,
        referenceType: String,
        parentId: String?,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<AmityComment> {
        // Overload of getLatestComment that streams from the local store; the key creator and
        // nonce are passed through unchanged.
        return CommentLocalDataStore()
            .getLatestComment(referenceId, referenceType, parentId, isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .map { CommentModelMapper().map(it) }
    }

    private fun createTempComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        dataTypes: List<String>,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): CommentEntity {
        // One timestamp is used for createdAt, updatedAt and editedAt, so all three are equal on a
        // new placeholder.
        val now = DateTime()
        val tempComment = CommentEntity(
            objectId = when {
                commentId.isNullOrBlank() -> {
                    ObjectId.get().toHexString()
                }
                else -> {
                    // Example: a commentId of null or "   " falls through to the branch above and
                    // gets a generated id; "abc" is kept as is.
                    commentId
                }
            },
            referenceType = referenceType,
            referenceId = referenceId,
            userId = AmityCoreClient.getUserId(),
            parentId = parentId,
            mentionees = getMentioneesDto(mentionees) ?: listOf(),
            dataTypes = dataTypes,
            data = data,
            attachments = attachments,
            metadata = metadata,
            editedAt = now,
            syncState = AmityComment.State.CREATED.stateName
        )
        // createdAt and updatedAt are assigned after construction instead of through the
        // constructor.
        tempComment.createdAt = now
        tempComment.updatedAt = now
        return tempComment
    }

    private fun getMentioneesDto(mentionees: List<AmityMentioneeTarget>?): List<EkoMentioneesDto>? {
        // Null input returns null; otherwise each target becomes one DTO holding its type and user
        // ids.
        return mentionees?.map {
            EkoMentioneesDto(it.type, it.userIds)
        }
    }

    private fun createTempFlag(commentId: String): EkoCommentFlagEntity {
        // A flag row keyed by the comment id is inserted next to the placeholder comment.
        return EkoCommentFlagEntity(commentId = commentId)
    }

    /**
     * Inserts the entity with its CREATED state, then immediately overwrites it with syncState
     * through updateSyncState. The comment and flag inserts are separate DAO calls.
     */
    private fun insertOrUpdate(comment: CommentEntity, commentFlag: EkoCommentFlagEntity, syncState: String) {
        val commentDao = UserDatabase.get().commentDao()
        val commentFlagDao = UserDatabase.get().commentFlagDao()
        commentDao.insert(comment)
        commentFlagDao.insert(commentFlag)
        updateSyncState(comment, syncState)
    }

    /**
     * Mutates the passed entity in place before updating the row, so the caller's tempComment
     * object carries the latest state into later steps.
     */
    private fun updateSyncState(comment: CommentEntity, syncState: String) {
        val commentDao = UserDatabase.get().commentDao()
        comment.syncState = syncState
        commentDao.update(comment)
    }
}
