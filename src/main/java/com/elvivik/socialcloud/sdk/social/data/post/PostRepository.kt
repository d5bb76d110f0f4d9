/*
 * Serves post data to the rest of the SDK by combining a remote post data store, a persister that
 * writes server responses into the local store, and a mapper that turns stored PostEntity rows
 * into AmityPost objects. Single-post reads and synchronous lookups go to the local store. Remote
 * fetches and most writes go through the remote store, and their responses are persisted before
 * anything is returned. Paged lists pair a remote mediator that loads pages with a local paging
 * source factory that the pager reads from. The class keeps no fields: every call creates fresh
 * data store, persister and mapper instances.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.tombstone.TombstoneRepository
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.data.post.paging.CommunityPostMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.CustomPostRankingMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.GlobalFeedMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.SearchPostMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.SemanticSearchPostMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserFeedMediator
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserPostMediator
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Supplies the four hooks that AmityObjectRepository is parameterized on: a cache lookup, a remote
 * fetch-and-save, a cache observer and a mapper. PostEntity is the stored type and AmityPost is
 * the exposed type.
 */
internal class PostRepository :
    AmityObjectRepository<PostEntity, AmityPost>() {

    override fun queryFromCache(objectId: String): PostEntity? {
        return PostLocalDataStore().getPost(objectId)
    }

    /**
     * Persists the fetched response before completing. On ITEM_NOT_FOUND the local copy is
     * hard-deleted first and the original error is still raised, so callers see the failure but a
     * stale row no longer remains. Any other error is passed on without touching the cache.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return PostRemoteDataStore().fetchPost(objectId)
            .flatMapCompletable { PostQueryPersister().persist(it) }
            .onErrorResumeNext { exception ->
                if (AmityError.from(exception) == AmityError.ITEM_NOT_FOUND) {
                    PostLocalDataStore().hardDelete(objectId)
                        .andThen(Completable.error(exception))
                } else {
                    Completable.error(exception)
                }
            }
    }

    override fun observeFromCache(objectId: String): Flowable<PostEntity> {
        return PostLocalDataStore().observe(objectId)
    }

    override fun mapper(): ModelMapper<PostEntity, AmityPost> {
        return PostModelMapper()
    }

    /**
     * The result is read back from the local store instead of being mapped from the response, so
     * callers get what was persisted. Only ids present in the response's posts are queried, so
     * requested ids the server did not return are absent from the list.
     */
    fun getPostByIds(postIds: List<String>): Flowable<List<AmityPost>> {
        return PostRemoteDataStore()
            .getPostByIds(postIds)
            .flatMap {
                return@flatMap PostQueryPersister().persist(it)
                    .andThen(Single.just(it.posts.map { it.postId }))
            }
            .flatMapPublisher {
                return@flatMapPublisher PostLocalDataStore()
                    .getPostByIds(it)
                    .map { posts -> posts.map { PostModelMapper().map(it) } }
            }
    }

    fun semanticSearchPosts(query : String,
                            targetType: String?,
                            targetId: String?,
                            postTypes: List<AmityPost.DataType>,
                            matchingOnlyParentPosts: Boolean,
                            includeMixedStructure: Boolean
    ): Flowable<PagingData<AmityPost>>{
        // Every pager in this class uses this config: pages of 20, a first load of 20 / 2 = 10,
        // and prefetchDistance 0. With a prefetch distance of 0, the next page is requested only
        // when the edge is reached. The lambda builds a new local paging source each time the
        // pager asks for one.
        val pagingCreator = DynamicQueryStreamPagerCreator(
            PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2
            ),
            null,
            SemanticSearchPostMediator(query , targetType, targetId, postTypes,matchingOnlyParentPosts,includeMixedStructure),
            { PostLocalDataStore().getSemanticSearchPostsPagingSource(query ,
                targetId ,
                targetType ,
                matchingOnlyParentPosts,
                postTypes,
                includeMixedStructure) },
            PostModelMapper()
        )

        return pagingCreator.create().toRx3()
    }

    /**
     * This single value sets both the page size and, halved, the initial load size for all seven
     * pagers here.
     */
    private fun getDefaultPageSize() = 20

    fun getUserPostPagingData(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ): Flowable<PagingData<AmityPost>> {
        // The mediator receives the sort option's apiKey string while the local source receives
        // the enum itself. Both must describe the same filter (user, deletion state, data types,
        // mixed structure) so that rows the mediator saves are the ones the local source returns.
        val pagingCreator = DynamicQueryStreamPagerCreator(
            PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2
            ),
            null,
            UserPostMediator(
                userId,
                sortOption.apiKey,
                isDeleted,
                dataTypes,
                includeMixedStructure
            ),
            { PostLocalDataStore().getUserPostsPagingSource(userId, sortOption, isDeleted,dataTypes,includeMixedStructure) },
            PostModelMapper()
        )

        return pagingCreator.create().toRx3()
    }

    /**
     * Same pattern as the user posts pager, with feedType added to both the mediator and the local
     * paging source.
     */
    fun getCommunityPostPagingData(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption,
        feedType: AmityFeedType,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ): Flowable<PagingData<AmityPost>> {
        val pagingCreator = DynamicQueryStreamPagerCreator(
            PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2
            ),
            null,
            CommunityPostMediator(
                communityId,
                sortOption.apiKey,
                isDeleted,
                feedType,
                dataTypes,
                includeMixedStructure
            ),
            {
                // The factory is invoked per paging source, so the filter values are captured once
                // per call of this method and reused for every invalidation.
                PostLocalDataStore().getCommunityPostsPagingSource(
                    communityId,
                    sortOption,
                    feedType,
                    isDeleted,
                    dataTypes,
                    includeMixedStructure,
                )
            },
            PostModelMapper()
        )

        return pagingCreator.create().toRx3()
    }

    /**
     * Uses the named-argument QueryStreamPagerCreator rather than the dynamic variant. The
     * mediator is given only hashtags, data types and the mixed-structure flag; query,
     * parentPostId and creatorId are passed as null.
     */
    fun searchPosts(hashtags: List<String>, dataTypes: List<AmityPost.DataType>, includeMixedStructure: Boolean): Flowable<PagingData<AmityPost>> {
        val pagingCreator = QueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2
            ),
            boundaryCallback = SearchPostMediator(
                query = null,
                parentPostId = null,
                hashtags = hashtags,
                creatorId = null,
                dataTypes = dataTypes,
                includeMixedStructure = includeMixedStructure
            ),
            sourceFactory = { PostLocalDataStore().searchPostsPagingSource(hashtags ,dataTypes , includeMixedStructure) },
            mapper = PostModelMapper()
        )
        return pagingCreator.create().toRx3()
    }

    /**
     * Global feed pager: GlobalFeedMediator loads pages and getGlobalPostsPagingSource reads them,
     * both filtered by the same data types and mixed-structure flag.
     */
    fun getGlobalFeedPagingData(
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ) : Flowable<PagingData<AmityPost>>{
        val pagingCreator = QueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2
            ),
            boundaryCallback = GlobalFeedMediator(dataTypes , includeMixedStructure),
            sourceFactory = { PostLocalDataStore().getGlobalPostsPagingSource(dataTypes , includeMixedStructure) },
            mapper = PostModelMapper()
        )
        return pagingCreator.create().toRx3()
    }

    /**
     * Pairs CustomPostRankingMediator with getGlobalPostsV5PagingSource, which is not the source
     * used by the global feed above. Changing one of the two affects only the pager that uses it.
     */
    fun getCustomPostRankingPagingData(
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ) : Flowable<PagingData<AmityPost>>{
        val pagingCreator = QueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2
            ),
            boundaryCallback = CustomPostRankingMediator(dataTypes , includeMixedStructure),
            sourceFactory = { PostLocalDataStore().getGlobalPostsV5PagingSource(dataTypes , includeMixedStructure) },
            mapper = PostModelMapper()
        )
        return pagingCreator.create().toRx3()
    }

    /**
     * The mediator and the local source take the same seven filters, but in different positional
     * orders. Check each argument list against its own signature when editing.
     */
    fun getUserFeed(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        feedSources: List<String>,
        matchingOnlyParentPosts: Boolean,
        postTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ): Flowable<PagingData<AmityPost>> {
        val pagingCreator = DynamicQueryStreamPagerCreator(
            PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2
            ),
            null,
            UserFeedMediator(
                userId,
                sortOption.apiKey,
                isDeleted,
                postTypes,
                matchingOnlyParentPosts,
                feedSources,
                includeMixedStructure,
            ),
            {
                PostLocalDataStore().getUserFeedPagingSource(
                    userId,
                    sortOption,
                    isDeleted,
                    feedSources,
                    matchingOnlyParentPosts,
                    postTypes,
                    includeMixedStructure,
                )
            },
            PostModelMapper()
        )

        return pagingCreator.create().toRx3()
    }

    /**
     * Synchronous, cache-only lookup. It returns null when the post is not stored locally and
     * never triggers a remote fetch.
     */
    fun getPost(postId: String): AmityPost? {
        val post = PostLocalDataStore().getPost(postId)
        return if (post == null) null
        else PostModelMapper().map(post)
    }

    /**
     * An empty id list returns immediately without querying the local store. Otherwise the result
     * contains only the locally stored posts, in the order the store returns them.
     */
    fun getPosts(postIds: List<String>): List<AmityPost> {
        return if (postIds.isNotEmpty())
            PostLocalDataStore().getPosts(postIds).map { PostModelMapper().map(it) }
        else emptyList<AmityPost>()
    }

    /**
     * dataType and hashtags default to null, but metadata and mentionees must be passed
     * explicitly, even as null.
     */
    fun createPostV4(
        targetType: String,
        targetId: String,
        data: JsonObject,
        attachments: List<AmityPostAttachment>?,
        dataType: AmityPost.DataType? = null,
        metadata : JsonObject?,
        mentionees : List<AmityMentioneeTarget>?,
        hashtags: List<String>? = null
    ): Single<String> {
        return PostRemoteDataStore().createPost(targetType, targetId, data, attachments, dataType,metadata , mentionees , hashtags)
            .flatMap {
                // Kotlin's first() throws when the response's posts list is empty, and that
                // exception surfaces as an error of the returned Single.
                val post = it.posts.first()
                val postId = post?.postId ?: ""
                // andThen delays emitting the id until persistence completes, so a caller can read
                // the new post from the local store as soon as the id arrives.
                PostQueryPersister().persist(it).andThen(Single.just(postId))
            }
    }

    /**
     * Local state changes only after the server reports success. An unsuccessful response
     * completes normally and leaves the local copy untouched.
     */
    fun deletePost(postId: String, hardDelete: Boolean): Completable {
        val remote = PostRemoteDataStore()
        val local = PostLocalDataStore()
        return remote.deletePost(postId, hardDelete).flatMapCompletable {
            if (!it.isSuccess) {
                Completable.complete()
            } else {
                if (hardDelete) {
                    // Completable.defer postpones building and saving the tombstone until the hard
                    // delete has completed. The tombstone records the post as ITEM_NOT_FOUND.
                    local.hardDelete(postId).andThen(Completable.defer {
                        TombstoneRepository().saveTombstone(
                            postId,
                            TombstoneModelType.POST,
                            AmityError.ITEM_NOT_FOUND
                        )
                    })
                } else {
                    // A soft delete keeps the row in the local store and uses the store's own
                    // soft-delete handling.
                    local.softDelete(postId)
                }
            }
        }
    }

    /**
     * Optimistic update. On subscription, the current feed type is recorded and the post is marked
     * PUBLISHED before the request is sent. The error is rolled back but still propagated.
     * Example: if the stored type is T and the request fails with a network error, the type
     * returns to T; if it fails with FORBIDDEN_ERROR, it is set to NONE whatever T was.
     * initialFeedType is one variable per call, so each new subscription overwrites it.
     */
    fun approvePost(postId: String) : Completable {
        var initialFeedType = AmityFeedType.NONE
        return Flowable.fromCallable {
            initialFeedType = PostLocalDataStore().getFeedType(postId)
            PostLocalDataStore().updateFeedType(postId , AmityFeedType.PUBLISHED)
        }.flatMapCompletable {
            PostRemoteDataStore().approvePost(postId).ignoreElement()
        }.doOnError {
            // Undo the local feed type change when the request fails
            if(AmityError.from(it) == AmityError.FORBIDDEN_ERROR)
                PostLocalDataStore().updateFeedType(postId , AmityFeedType.NONE)
            else
                PostLocalDataStore().updateFeedType(postId , initialFeedType)
        }
    }

    /**
     * Mirrors approvePost with DECLINED as the optimistic value, the same rollback rule (NONE on
     * FORBIDDEN_ERROR, otherwise the recorded previous type), and the same error propagation.
     */
    fun declinePost(postId: String) : Completable {
        var initialFeedType = AmityFeedType.NONE
        return Flowable.fromCallable {
            initialFeedType = PostLocalDataStore().getFeedType(postId)
            PostLocalDataStore().updateFeedType(postId ,  AmityFeedType.DECLINED)
        }.flatMapCompletable {
            PostRemoteDataStore().declinePost(postId).ignoreElement()
        }.doOnError {
            // Undo the local feed type change when the request fails
            if(AmityError.from(it) == AmityError.FORBIDDEN_ERROR)
                PostLocalDataStore().updateFeedType(postId , AmityFeedType.NONE)
            else
                PostLocalDataStore().updateFeedType(postId , initialFeedType)
        }
    }

    /**
     * Nothing changes locally until the server returns the edited post. The response is then
     * persisted, and the parent with its children is invalidated.
     */
    fun editPost(postId: String, data: JsonObject, metadata: JsonObject?, mentionees: List<AmityMentioneeTarget>?,  attachments: List<AmityPostAttachment>?,  hashtags: List<String>?): Completable {
        val remoteStore = PostRemoteDataStore()
        return remoteStore.editPost(
            postId,
            data,
            metadata,
            mentionees,
            attachments,
            hashtags
        ).flatMapCompletable {
            // The parent's own id is appended to its children's ids. For example, children c1 and
            // c2 give [c1, c2, postId], and that list is passed to invalidateChildPosts.
            val childIds = it.children.map { it.postId }
                .toMutableList().apply { add(postId) }
            PostQueryPersister().persist(it).andThen(
                PostLocalDataStore().invalidateChildPosts(postId , childIds)
            )
        }
    }

    /**
     * No local change is made before the server answers; the response is persisted like other post
     * responses.
     */
    fun flagPost(postId: String, reason:FlagContentRequest): Completable {
        val remoteStore = PostRemoteDataStore()
        return remoteStore.flagPost(postId, reason)
            .flatMapCompletable { response -> PostQueryPersister().persist(response) }
    }

    /**
     * Works the same way as flagPost: the server response is persisted and no optimistic local
     * update is made.
     */
    fun unFlagPost(postId: String): Completable {
        val remoteStore = PostRemoteDataStore()
        return remoteStore.unFlagPost(postId)
            .flatMapCompletable { response -> PostQueryPersister().persist(response) }
    }

    /**
     * Reads only the local store. Data types are converted to their apiKey strings, and the key
     * creator and nonce are passed through unchanged. A null feedType is passed as null.
     */
    fun getLatestPost(targetId: String,
                          targetType: String,
                          isDeleted: Boolean?,
                          dataTypes: List<AmityPost.DataType>,
                          feedType: AmityFeedType? = null,
                          includeMixedStructure: Boolean,
                          dynamicQueryStreamKeyCreator : DynamicQueryStreamKeyCreator,
                          nonce : Int): Flowable<AmityPost> {
        return PostLocalDataStore().getLatestPosts(targetId,
                                        targetType ,
                            dynamicQueryStreamKeyCreator,
                        nonce,
                        isDeleted,
                                        dataTypes.map { it.apiKey },
        includeMixedStructure,
            feedType)
            .map{ PostModelMapper().map(it)}
    }

    /**
     * Remote-only call. The raw JsonObject is returned to the caller and nothing is persisted.
     */
    fun isFlaggedByMe(postId: String): Single<JsonObject> {
        val remoteDataStore = PostRemoteDataStore()
        return remoteDataStore.isFlaggedByMe(postId)
    }
}
