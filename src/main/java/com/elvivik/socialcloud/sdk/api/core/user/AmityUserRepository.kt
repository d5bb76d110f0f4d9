/*
 * Entry point for user operations. Each method returns a fresh query or search builder or a
 * relationship helper, or it delegates to a newly created use case. Single-user and by-id lookups
 * stream as Flowable, while flag and unflag complete without a value. Blocked and viewed user
 * lists come back as Flowable paging data.
 */
package com.elvivik.socialcloud.sdk.api.core.user

import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.api.core.follow.AmityRelationShip
import com.elvivik.socialcloud.sdk.api.core.user.query.AmityUserQuery
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearch
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetByIdsUseCase
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.usecase.user.FlagUserUseCase
import com.syvavia.ekosdk.internal.usecase.user.GetBlockedUsersPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.user.GetViewedUsersPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.user.UnFlagUserUseCase
import com.syvavia.ekosdk.internal.usecase.user.UserLiveObjectUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class AmityUserRepository {

    fun getUsers(): AmityUserQuery.Builder {
        return AmityUserQuery.Builder()
    }

    fun searchUsers(keyword: String): AmityUserSearch.Builder {
        // The keyword is preset on the returned search builder, and the caller goes on configuring
        // that builder.
        return AmityUserSearch.Builder().keyword(keyword)
    }

    fun getUser(userId: String): Flowable<AmityUser> {
        return UserLiveObjectUseCase().execute(userId)
    }

    /**
     * Ids are taken as a Set, so duplicate ids collapse before they reach the use case.
     */
    fun getUserByIds(userIds: Set<String>): Flowable<List<AmityUser>> {
        return UserGetByIdsUseCase().execute(userIds)
    }

    fun flagUser(userId: String): Completable {
        return FlagUserUseCase().execute(userId)
    }

    fun unflagUser(userId: String): Completable {
        return UnFlagUserUseCase().execute(userId)
    }

    fun getBlockedUsers(): Flowable<PagingData<AmityUser>> {
        return GetBlockedUsersPagingDataUseCase().execute()
    }

    fun relationship(): AmityRelationShip {
        return AmityRelationShip()
    }

    /**
     * The method name differs from the use case it calls. It pages the users that
     * GetViewedUsersPagingDataUseCase returns for the given viewed type and id.
     */
    fun getReachedUsers(viewedType: AmityViewedType, viewedId: String): Flowable<PagingData<AmityUser>> {
        return GetViewedUsersPagingDataUseCase().execute(viewedType, viewedId)
    }

}
