/*
 * Loads, caches and maps social-cloud users by combining a remote data store, a local data store
 * and a model mapper. Remote responses always go through UserQueryPersister before anything is
 * read back, so the local store is the source callers observe. Paged lists come from the local
 * store, with a mediator filling it from the network. Flag changes also notify the message,
 * channel membership, community membership and follow stores, so their observers see the updated
 * user.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.paging.PagingConfig
import androidx.paging.PagingData

import co.elvivik.rxbridge.toRx3

import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.follow.FollowLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserMediator
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Repository for one user type; the base class drives single-object loading through fetchAndSave,
 * queryFromCache, observeFromCache and mapper.
 */
@Suppress("UNCHECKED_CAST")
internal class UserRepository : AmityObjectRepository<UserEntity, AmityUser>() {

    override fun fetchAndSave(objectId: String): Completable {
        return UserRemoteDataStore()
                .getUser(objectId)
                .flatMap {
                    UserQueryPersister()
                            .persist(it)
                            .andThen(Single.just(it.users))
                }
                .doOnSuccess {
                    // This check runs after persisting, so an empty response still goes through
                    // the persister before the Completable fails with ITEM_NOT_FOUND.
                    if (it.isNullOrEmpty()) {
                        throw AmityException.create("ITEM_NOT_FOUND",
                                null, AmityError.ITEM_NOT_FOUND)
                    }
                }
                .ignoreElement()
    }

    override fun queryFromCache(objectId: String): UserEntity? {
        return UserLocalDataStore().getUser(objectId)
    }

    override fun mapper(): ModelMapper<UserEntity, AmityUser> {
        return UserModelMapper()
    }

    override fun observeFromCache(objectId: String): Flowable<UserEntity> {
        return UserLocalDataStore().observeUser(objectId)
    }

    fun getUserPagingData(
            keyword: String?,
            matchType: AmityUserSearchMatchType?,
            sortBy: AmityUserSortOption
    ): Flowable<PagingData<AmityUser>> {
        // Pages of 20 with placeholders; the mediator queries the network with the raw match type
        // value, while the local paging source filters with the same keyword, match type and sort
        // so both sides select the same rows.
        val pagerCreator = DynamicQueryStreamPagerCreator(
                PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = true),
                dynamicQueryStreamMediator = UserMediator(keyword, matchType?.value, sortBy),
                pagingSourceFactory = { UserLocalDataStore().getUserPagingSource(keyword, matchType, sortBy) },
                modelMapper = UserModelMapper()
        )
        // Converts the pager stream into an RxJava 3 Flowable for callers.
        return pagerCreator.create().toRx3()
    }

    fun getUser(userId: String): AmityUser? {
        val entity = UserLocalDataStore().getUser(userId)
        return if (entity != null) {
            UserModelMapper().map(entity)
        } else null
    }

    /**
     * Same null handling as getUser, but reads through the local store's getUserNow.
     */
    fun getUserNow(userId: String): AmityUser? {
        val entity = UserLocalDataStore().getUserNow(userId)
        return if (entity != null) {
            UserModelMapper().map(entity)
        } else null
    }

    /**
     * Only ids present in the response, in response order, are observed locally, so an id the
     * server did not return is not in the emitted list.
     */
    fun getUserByIds(userIds: List<String>): Flowable<List<AmityUser>> {
        return UserRemoteDataStore()
                .getUserByIds(userIds)
                .flatMap { it ->
                    UserQueryPersister()
                            .persist(it)
                            .andThen(Single.just(it.users.map { it.userId }))
                }
                .flatMapPublisher {
                    UserLocalDataStore()
                            .getUserByIds(it)
                            .map { it.map { UserModelMapper().map(it) } }
                }
    }

    /**
     * The result is the freshly cached user, not the DTO; an empty users list makes first() fail
     * the Single.
     */
    fun updateUser(userId: String, option: UserUpdateOption): Single<AmityUser> {
        return UserRemoteDataStore()
                .updateUser(userId, option)
                .flatMap {
                    UserQueryPersister()
                            .persist(it).andThen(Single.just(it.users.first().userId))
                }
                .flatMap { getUser(it)?.let { it1 -> Single.just(it1) } ?: Single.never() }
    }

    fun hasInLocal(userId: String): Boolean {
        return UserLocalDataStore().getUser(userId) != null
    }

    /**
     * Persisting comes before notifying so dependent stores reread the updated user.
     */
    fun flagUser(userId: String): Completable {
        return UserRemoteDataStore()
                .flagUser(userId)
                .flatMapCompletable {
                    UserQueryPersister()
                            .persist(it).andThen(notifyUserUpdate(userId))
                }
    }

    fun unflagUser(userId: String): Completable {
        return UserRemoteDataStore()
                .unflagUser(userId)
                .flatMapCompletable {
                    UserQueryPersister()
                            .persist(it).andThen(notifyUserUpdate(userId))
                }
    }

    fun isFlaggedByMe(userId: String): Single<Boolean> {
        return UserRemoteDataStore()
                .isFlaggedByMe(userId)
                .map { it["isFlagByMe"].asBoolean }
    }

    /**
     * Returns the raw response without persisting it, unlike getUserByIds.
     */
    fun getUserDtoByIds(userIds: List<String>): Single<EkoUserListDto> {
        return UserRemoteDataStore().getUserByIds(userIds)
    }

    /**
     * fromAction defers the four notifications until subscription, running them in order on the
     * subscribing thread.
     */
    internal fun notifyUserUpdate(userId: String): Completable {
        return Completable.fromAction {
            MessageLocalDataStore().notifyUserUpdate(userId)
            ChannelMembershipLocalDataStore().notifyUserUpdate(userId)
            CommunityMembershipLocalDataStore().notifyUserUpdate(userId)
            FollowLocalDataStore().notifyUserUpdate(userId)
        }
    }

    private fun getDefaultPageSize() = 20
}
