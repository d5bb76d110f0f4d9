/*
 * Exposes communities and community join requests to callers, always pairing a call to
 * CommunityRemoteDataStore with a write into local storage. Single-object and list reads first
 * save the server response through a persister, then read the rows back from
 * CommunityLocalDataStore or CommunityJoinRequestLocalDataStore, so callers receive mapped cache
 * data rather than raw DTOs. Paged reads combine a remote mediator, a local paging-source factory
 * and a model mapper in a pager creator, and convert the result to an RxJava 3 Flowable. Mutations
 * either persist the response or patch local rows directly. Some mutations then call notifyChanges
 * so that observers of the affected community refresh.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinResult
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestQueryMediator
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryMediator
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchMediator
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySemanticSearchMediator
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagerCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Holds no state of its own: every method builds fresh data stores, persisters and mappers, so
 * calls never share instances. The four overrides supply the fetch, cache-lookup, observe and
 * mapping hooks that AmityObjectRepository declares for CommunityEntity and AmityCommunity.
 */
class CommunityRepository : AmityObjectRepository<CommunityEntity, AmityCommunity>() {
    /**
     * Completes only after both the remote fetch and the persist of the whole response finish. An
     * error from either step ends the Completable with that error.
     */
    override fun fetchAndSave(objectId: String): Completable {
        return CommunityRemoteDataStore().getCommunity(objectId)
            .flatMapCompletable { CommunityQueryPersister().persist(it) }
    }

    /**
     * Reads the local store synchronously and makes no network call; it returns null when the
     * community is not cached.
     */
    override fun queryFromCache(objectId: String): CommunityEntity? {
        return CommunityLocalDataStore().getCommunityById(objectId)
    }

    override fun mapper(): ModelMapper<CommunityEntity, AmityCommunity> {
        return CommunityModelMapper()
    }

    /**
     * Emits from the local store only; combine with fetchAndSave to fill the cache from the
     * server.
     */
    override fun observeFromCache(objectId: String): Flowable<CommunityEntity> {
        return CommunityLocalDataStore().observeCommunity(objectId)
    }

    /**
     * Returns 20 for the search, join-request and semantic-search pagers; getCommunityPagingData
     * uses its own page size of 15 instead.
     */
    private fun getDefaultPageSize(): Int {
        return 20
    }

    /**
     * The mediator and the local paging source receive the same six arguments in the same order.
     * If a filter is added to one, add it to the other, or the rows the mediator saves will not
     * match the rows the local query selects.
     */
    fun getCommunityPagingData(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
    ): Flowable<PagingData<AmityCommunity>> {
        // pagingSourceFactory is a lambda, so each invocation builds a new local PagingSource; the
        // Paging library needs a fresh source after every invalidation. A dynamic query-stream
        // pager creator is used here, while searchCommunityPagingData uses the non-dynamic
        // QueryStreamPagerCreator.
        val pagerCreator = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = 15,
                enablePlaceholders = true,
            ),
            loader = CommunityQueryMediator(
                keyword,
                categoryId,
                filter,
                sortBy,
                isDeleted,
                includeDiscoverablePrivateCommunity,
            ),
            pagingSourceFactory = {
                CommunityLocalDataStore().getCommunityPagingSource(
                    keyword,
                    categoryId,
                    filter,
                    sortBy,
                    isDeleted,
                    includeDiscoverablePrivateCommunity,
                )
            }, mapper = CommunityModelMapper(),
        )
        // toRx3 turns the pager's stream of PagingData into an RxJava 3 Flowable for callers that
        // use Rx.
        return pagerCreator.create().toRx3()
    }

    /**
     * Takes the same parameters as getCommunityPagingData but pairs CommunitySearchMediator with
     * searchCommunityPagingSource. It also uses the default page size of 20 and a
     * QueryStreamPagerCreator.
     */
    fun searchCommunityPagingData(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortBy: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
    ): Flowable<PagingData<AmityCommunity>> {
        val pagerCreator = QueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                enablePlaceholders = true,
            ),
            loader = CommunitySearchMediator(
                keyword,
                categoryId,
                filter,
                sortBy,
                isDeleted,
                includeDiscoverablePrivateCommunity,
            ),
            pagingSourceFactory = {
                CommunityLocalDataStore().searchCommunityPagingSource(
                    keyword,
                    categoryId,
                    filter,
                    sortBy,
                    isDeleted,
                    includeDiscoverablePrivateCommunity,
                )
            }, mapper = CommunityModelMapper(),
        )
        return pagerCreator.create().toRx3()
    }

    /**
     * Requests up to 20 recommended communities, persists them, then extracts their ids. Only the
     * ids carry over to the local read. A response with a null communities list yields an empty id
     * list, and getCommunities is then called with no ids.
     */
    fun getRecommendedCommunities(
        includeDiscoverablePrivateCommunity: Boolean,
    ): Flowable<List<AmityCommunity>> {
        val queryParam = QueryOptionsRequestParams(
            limit = 20,
        )
        // The andThen makes the id extraction, and therefore the local read, wait until persist
        // completes, so the rows being looked up have already been written.
        return CommunityRemoteDataStore().getRecommendedCommunities(
            queryParam,
            includeDiscoverablePrivateCommunity,
        )
            .flatMap { response ->
                CommunityQueryPersister().persist(response)
                    .andThen(Single.just(response).map { query -> query.communities?.map { it.communityId!! } ?: emptyList() })

            }.flatMapPublisher { ids ->
                return@flatMapPublisher CommunityLocalDataStore()
                    .getCommunities(ids)
                    .map { entities ->
                        return@map entities
                            .map { CommunityModelMapper().map(it) }
                    }
            }
    }

    /**
     * Repeats the getRecommendedCommunities pipeline against the trending endpoint with the same
     * limit of 20; keep the two in step when changing either.
     */
    fun getTrendingCommunities(includeDiscoverablePrivateCommunity: Boolean): Flowable<List<AmityCommunity>> {
        val queryParam = QueryOptionsRequestParams(
            limit = 20,
        )
        return CommunityRemoteDataStore().getTrendingCommunities(
            queryParam,
            includeDiscoverablePrivateCommunity,
        )
            .flatMap { response ->
                CommunityQueryPersister().persist(response)
                    .andThen(Single.just(response).map { query -> query.communities?.map { it.communityId!! } ?: emptyList() })

            }.flatMapPublisher { ids ->
                return@flatMapPublisher CommunityLocalDataStore()
                    .getCommunities(ids)
                    .map { entities ->
                        return@map entities
                            .map { CommunityModelMapper().map(it) }
                    }
            }
    }

    /**
     * isDiscoverable and requiresJoinApproval default to null, so older call sites that omit them
     * still compile. The returned community is the first one in the server response, read back
     * from local storage after it has been saved.
     */
    fun createCommunity(
        displayName: String,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        userIds: List<String>?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean? = null,
        requiresJoinApproval: Boolean? = null
    ): Single<AmityCommunity> {
        return CommunityRemoteDataStore().createCommunity(
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            userIds,
            avatarFileId,
            needApprovalOnPostCreation,
            onlyAdminCanPost,
            storySettings,
            isDiscoverable,
            requiresJoinApproval
        )
            .flatMap { response ->
                val persistCompletable = CommunityQueryPersister().persist(response)
                // Yields null when communities is null or empty, or when its first entry has no
                // id; each of these cases selects the error branch below.
                val firstCommunityId = response.communities?.firstOrNull()?.communityId
                val communityQuerySingle: Single<AmityCommunity> =
                    if (firstCommunityId != null) {
                        // This Single is only subscribed after persistCompletable completes
                        // because of the andThen below. firstOrError therefore takes the first
                        // emission after the saved row exists, and fails if the Flowable completes
                        // without emitting.
                        CommunityLocalDataStore().observeCommunity(firstCommunityId)
                            .firstOrError()
                            .map { CommunityModelMapper().map(it) }
                    } else {
                        // Even on this branch the persist still runs first, so whatever the
                        // response contained is saved before the "corrupted payload" error reaches
                        // the caller.
                        Single.error(
                            AmityException.create("corrupted payload", null, AmityError.UNKNOWN)
                        )
                    }

                persistCompletable.andThen(communityQuerySingle)
            }
    }

    /**
     * Follows the same steps as createCommunity for an existing communityId. It differs in having
     * no userIds and a nullable displayName.
     */
    fun updateCommunity(
        communityId: String,
        displayName: String?,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean? = null,
        requiresJoinApproval: Boolean? = null
    ): Single<AmityCommunity> {
        return CommunityRemoteDataStore().updateCommunity(
            communityId,
            displayName,
            description,
            categoryIds,
            isPublic,
            metadata,
            avatarFileId,
            needApprovalOnPostCreation,
            onlyAdminCanPost,
            storySettings,
            isDiscoverable,
            requiresJoinApproval
        )
            .flatMap { response ->
                val persistCompletable = CommunityQueryPersister().persist(response)
                // The community read back comes from the response's first entry, not from the
                // communityId argument.
                val firstCommunityId = response.communities?.firstOrNull()?.communityId
                val communityQuerySingle: Single<AmityCommunity> =
                    if (firstCommunityId != null) {
                        CommunityLocalDataStore().observeCommunity(firstCommunityId)
                            .firstOrError()
                            .map { CommunityModelMapper().map(it) }
                    } else {
                        Single.error(
                            AmityException.create("corrupted payload", null, AmityError.UNKNOWN)
                        )
                    }

                // Persist and then the read-back, in that order; swapping them could read the row
                // before the update is stored.
                persistCompletable.andThen(communityQuerySingle)
            }
    }

    /**
     * Reads the cache synchronously with no network call, returning null when the community has
     * not been stored locally.
     */
    fun getCommunityById(communityId: String): AmityCommunity? {
        return CommunityLocalDataStore().getCommunityById(communityId)?.let {
            CommunityModelMapper().map(it)
        }
    }

    /**
     * Local state changes only through whatever the persister writes from the join response. The
     * membership patch via updateJoinCommunity that joinRequest performs is not done here.
     */
    fun joinCommunity(communityId: String): Completable {
        return CommunityRemoteDataStore().joinCommunity(communityId)
            .flatMapCompletable { response ->
                CommunityQueryPersister().persist(response)
            }
    }

    /**
     * status is passed on as its status string to both the mediator and the local source, so both
     * filter on the same value. sortBy has a default but sits before required parameters, so
     * callers that omit it must name targetType and type.
     */
    fun getJoinRequestPagingData(
        communityId: String,
        status: AmityJoinRequestStatus,
        sortBy: AmityCommunitySortOption? = null,
        targetType: String,
        type: String
    ): Flowable<PagingData<AmityJoinRequest>> {
        val pagerCreator = QueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                enablePlaceholders = true,
            ),
            loader = CommunityJoinRequestQueryMediator(communityId, status.status, sortBy, targetType, type),
            pagingSourceFactory = {
                CommunityJoinRequestLocalDataStore().getCommunityJoinRequestsPagingSource(
                    communityId = communityId,
                    status = status.status,
                    sortBy = sortBy,
                    targetType = targetType,
                    type = type,
                )
            },
            mapper = CommunityJoinRequestModelMapper(),
        )
        return pagerCreator.create().toRx3()
    }

    /**
     * Unlike the community list methods, this one drops join requests without an id through
     * mapNotNull instead of failing on them. The saved requests are then read back by id from the
     * join-request local store.
     */
    fun getJoinRequestList(communityIds: List<String>): Flowable<List<AmityJoinRequest>> {
        return CommunityRemoteDataStore().getJoinRequestList(communityIds)
            .flatMap { response ->
                CommunityJoinRequestPersister().persist(response)
                    .andThen(
                        Single.just(response.joinRequests?.mapNotNull { dto -> dto.joinRequestId } ?: emptyList())
                    )
            }
            .flatMapPublisher { ids ->
                return@flatMapPublisher CommunityJoinRequestLocalDataStore()
                    .getJoinRequestList(ids)
                    .map { entities ->
                        return@map entities.map { CommunityJoinRequestModelMapper().map(it) }
                    }
            }
    }

    /**
     * Unlike the other readers, this builds the result straight from the response DTOs through the
     * entity mapper, not from a local read. Persistence still runs before the result or error is
     * emitted.
     */
    fun getMyJoinRequest(communityId: String): Single<AmityJoinRequest> {
        return CommunityRemoteDataStore().getMyJoinRequest(communityId)
            .flatMap { response ->
                val persistCompletable = CommunityJoinRequestPersister().persist(response)
                val joinRequests = response.joinRequests
                val joinRequestSingle: Single<AmityJoinRequest> = if (joinRequests != null) {
                    // Example: joinRequests = [] gives firstOrNull() == null and the error "No
                    // join requests found", while joinRequests = null goes to the "corrupted
                    // payload" branch instead.
                    val joinRequest = CommunityJoinRequestEntityMapper().map(joinRequests).firstOrNull()
                    if (joinRequest != null) {
                        Single.just(CommunityJoinRequestModelMapper().map(joinRequest))
                    } else {
                        Single.error(
                            AmityException.create("No join requests found", null, AmityError.UNKNOWN)
                        )
                    }
                } else {
                    Single.error(
                        AmityException.create("corrupted payload", null, AmityError.UNKNOWN)
                    )
                }
                persistCompletable.andThen(joinRequestSingle)
            }
    }

    /**
     * Maps the server's status for the first returned join request to a result. APPROVED yields
     * Success after the local membership is updated, PENDING yields Pending carrying the request,
     * and any other status yields an error. Every failure reaches the caller as an AmityException.
     */
    fun joinRequest(communityId: String): Single<AmityJoinResult> {
        return CommunityRemoteDataStore().joinRequest(communityId)
            .flatMap { response ->
                val persistCompletable = CommunityJoinRequestPersister().persist(response)
                // A null or empty joinRequests list leaves this null and selects the "corrupted
                // payload" error.
                val joinRequestDto = response.joinRequests?.firstOrNull()
                val joinResultSingle: Single<AmityJoinResult> = if (joinRequestDto == null) {
                    Single.error(
                        AmityException.create("corrupted payload", null, AmityError.UNKNOWN)
                    )
                } else {
                    // The list-based entity mapper is fed a one-element list and the first entity
                    // is taken. That entity is mapped again to build the model returned in the
                    // Pending result.
                    val entity = CommunityJoinRequestEntityMapper().map(listOf(joinRequestDto)).first()
                    val joinRequest = CommunityJoinRequestModelMapper().map(entity)
                    // The comparison is against the status strings of the enum constants, so a
                    // status in another case or spelling falls into the else branch.
                    when (joinRequestDto.status) {
                        AmityJoinRequestStatus.APPROVED.status -> {
                            // Update community membership status to MEMBER if already joined
                            CommunityLocalDataStore().updateJoinCommunity(communityId)
                                .doOnError { error ->
                                    throw AmityException.create(
                                        "Failed to update join community status",
                                        error,
                                        AmityError.UNKNOWN,
                                    )
                                }
                                .andThen(
                                    Single.just<AmityJoinResult>(AmityJoinResult.Success())
                                )
                        }
                        // fromCallable defers notifyChanges until subscription, which andThen
                        // delays until after persist. Listeners are therefore told only once the
                        // pending request is stored. The notification uses the targetId from the
                        // response, not the communityId argument.
                        AmityJoinRequestStatus.PENDING.status -> {
                            Single.fromCallable<AmityJoinResult> {
                                // Notify listeners
                                notifyChanges(joinRequest.targetId)
                                // Return AmityJoinResult
                                AmityJoinResult.Pending(joinRequest)
                            }
                        }
                        else -> {
                            // The message includes the unrecognised status string, and the
                            // response has still been persisted by then.
                            Single.error(
                                AmityException.create(
                                    "Unknown join request status: ${joinRequestDto.status}",
                                    null,
                                    AmityError.UNKNOWN,
                                )
                            )
                        }
                    }
                }
                // Whichever branch was chosen, the join request response is saved first.
                persistCompletable.andThen(joinResultSingle)
            }
            .onErrorResumeNext { error ->
                if (error is AmityException) {
                    // Errors that are already AmityException, including the corrupted-payload and
                    // unknown-status errors above, pass through unchanged.
                    Single.error(error)
                } else {
                    // Any other error, such as a network or mapping failure, is wrapped as
                    // UNKNOWN. Its message is prefixed with "Failed to join community: ", and the
                    // original is kept as the cause.
                    Single.error(
                        AmityException.create(
                            "Failed to join community: ${error.message}",
                            error,
                            AmityError.UNKNOWN,
                        )
                    )
                }
            }
    }

    /**
     * The local request is set to APPROVED only when the server reports success. Otherwise the
     * Completable fails and the local row is left unchanged.
     */
    fun approveJoinRequest(targetId: String, userId: String): Completable {
        return CommunityRemoteDataStore().approveJoinRequest(targetId, userId)
            .flatMapCompletable { response ->
                if (response.isSuccess) {
                    CommunityJoinRequestLocalDataStore()
                        .updateJoinRequest(targetId, userId, AmityJoinRequestStatus.APPROVED)
                } else {
                    Completable.error(
                        AmityException.create("Failed to approve join request", null, AmityError.UNKNOWN),
                    )
                }
            }
    }

    /**
     * Mirrors approveJoinRequest, but writes REJECTED on success.
     */
    fun rejectJoinRequest(targetId: String, userId: String): Completable {
        return CommunityRemoteDataStore().rejectJoinRequest(targetId, userId)
            .flatMapCompletable { response ->
                if (response.isSuccess) {
                    CommunityJoinRequestLocalDataStore()
                        .updateJoinRequest(targetId, userId, AmityJoinRequestStatus.REJECTED)
                } else {
                    Completable.error(
                        AmityException.create("Failed to reject join request", null, AmityError.UNKNOWN),
                    )
                }
            }
    }

    /**
     * Only targetId is sent to the server; userId is used solely to pick the local row to delete.
     */
    fun cancelJoinRequest(targetId: String, userId: String): Completable {
        return CommunityRemoteDataStore().cancelJoinRequest(targetId)
            .flatMapCompletable { response ->
                if (response.isSuccess) {
                    CommunityJoinRequestLocalDataStore()
                        .deleteJoinRequest(targetId, userId)
                        .andThen(Completable.fromAction {
                            // fromAction runs the notification only after the local delete
                            // completes, so observers re-read a store that no longer holds the
                            // request.
                            notifyChanges(targetId) // Notify listeners about the change
                        })
                } else {
                    Completable.error(
                        AmityException.create("Failed to cancel join request", null, AmityError.UNKNOWN),
                    )
                }
            }
    }

    /**
     * Reads the cache synchronously. It returns null when the local store returns null, and
     * otherwise maps every entity it gets.
     */
    fun getJoinRequestByTargetId(targetId: String): List<AmityJoinRequest>? {
        val joinRequestList = CommunityJoinRequestLocalDataStore().getJoinRequestByTargetId(targetId)
        return joinRequestList?.map { CommunityJoinRequestModelMapper().map(it) }
    }


    /**
     * Like joinCommunity, it relies entirely on the persisted response to reflect the new
     * membership locally.
     */
    fun leaveCommunity(communityId: String): Completable {
        return CommunityRemoteDataStore().leaveCommunity(communityId)
            .flatMapCompletable { response ->
                CommunityQueryPersister().persist(response)
            }
    }

    /**
     * If the server does not report success, the Completable still completes normally and the
     * local community row is kept.
     */
    fun deleteCommunity(communityId: String): Completable {
        return CommunityRemoteDataStore().deleteCommunity(communityId)
            .flatMapCompletable { response ->
                if (response.isSuccess) {
                    CommunityLocalDataStore().deleteCommunity(communityId)
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Reads local data only; the key creator and nonce are passed through to the local store
     * unchanged, and each emitted entity is mapped.
     */
    fun getLatestCommunity(categoryId: String, filter: AmityCommunityFilter, isDeleted: Boolean?, dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator, nonce: Int): Flowable<AmityCommunity> {
        return CommunityLocalDataStore().getLatestCommunity(categoryId, filter, isDeleted, dynamicQueryStreamKeyCreator, nonce)
            .map { CommunityModelMapper().map(it) }
    }

    fun searchCommunities(query: String, filter: AmityCommunityMembershipStatusFilter?, tags: AmityTags?, categoryIds: List<String>?, includeDiscoverablePrivateCommunity: Boolean): Flowable<PagingData<AmityCommunity>> {

        // initialLoadSize is 20 / 2 = 10, so the first load asks for 10 items and later loads ask
        // for 20. A prefetchDistance of 0 leaves no prefetch margin, so the next page is not
        // requested ahead of the end of the loaded items.
        val pagerCreator = DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(
                pageSize = getDefaultPageSize(),
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = getDefaultPageSize() / 2,
            ),
            loader = CommunitySemanticSearchMediator(
                query,
                filter,
                tags,
                categoryIds,
                includeDiscoverablePrivateCommunity
            ),
            pagingSourceFactory = {
                CommunityLocalDataStore().getSearchCommunitiesPagingSource(query, filter, tags, categoryIds)
            }, mapper = CommunityModelMapper(),
        )
        return pagerCreator.create().toRx3()
    }

    /**
     * Counts come from the local store only; nothing here fetches posts remotely.
     */
    fun getPostCount(targetId: String, feedType: AmityFeedType): Flowable<Int> {
        return CommunityLocalDataStore().getPostCount(targetId, feedType)
    }

    /**
     * An empty id list completes at once without a network call; otherwise the fetched communities
     * are persisted and nothing is returned.
     */
    fun fetchCommunityByIds(communityIds: List<String>): Completable {
        return if (communityIds.isEmpty()) {
            Completable.complete()
        } else {
            CommunityRemoteDataStore().getCommunityByIds(communityIds)
                .flatMapCompletable { response ->
                    CommunityQueryPersister().persist(response)
                }
        }
    }

    /**
     * Unlike fetchCommunityByIds there is no empty-list shortcut, so the remote call is made even
     * for no ids. The result is read back from the cache after the persist completes.
     */
    fun getCommunityByIds(communityIds: List<String>): Flowable<List<AmityCommunity>> {
       return CommunityRemoteDataStore().getCommunityByIds(communityIds)
            .flatMap { response ->
                CommunityQueryPersister().persist(response)
                    .andThen(Single.just(response).map { query -> query.communities?.map { it.communityId!! } ?: emptyList() })
            }.flatMapPublisher { ids ->
                 CommunityLocalDataStore()
                    .getCommunities(ids)
                    .map { entities ->
                        return@map entities
                            .map { CommunityModelMapper().map(it) }
                    }
            }
    }

    /**
     * Delegates to the local store. joinRequest calls it for the PENDING case and
     * cancelJoinRequest calls it after deleting a request, so observers of that community re-read
     * its data.
     */
    internal fun notifyChanges(communityId: String) {
        CommunityLocalDataStore().notifyChanges(communityId)
    }

}
