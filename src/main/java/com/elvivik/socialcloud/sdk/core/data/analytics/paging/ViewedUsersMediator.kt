/*
 * Fetches pages of viewing users from AnalyticsRemoteDataStore and stores the users through
 * UserQueryPersister. It records each page's user ids and cursors under a query token keyed by
 * item type and id. The first page is requested by size and later pages by the server's cursor
 * token. Both requests go through getRequest and are bridged to the RxJava 2 types the base
 * mediator expects.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRemoteDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the users who viewed a post or a story, in the order the server lists them.
 */
internal class ViewedUsersMediator(
    private val viewableItemType: AmityViewedType,
    private val viewableItemId: String
) : QueryStreamMediator<UserEntity, EkoUserListDto>(
    NONCE,
    ViewedUsersKeyCreator(viewableItemType, viewableItemId)
) {

    companion object {
        /**
         * ViewedUsersPagingDao reads back the rows this mediator files using this same nonce, so
         * the two must stay equal.
         */
        const val NONCE = 145
    }

    override fun forceRefresh() = true

    override fun getFirstPageRequest(pageSize: Int): Single<EkoUserListDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoUserListDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoUserListDto): Completable {
        return UserQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoUserListDto): QueryStreamQueryToken {
        // A response without a paging block gives null next and previous cursors. The user ids
        // keep the order of the response.
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.users.map { it.userId }
        )
    }

    /**
     * The callers above set exactly one of limit and token, and the other is passed to the data
     * store as null.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoUserListDto> {
        return AnalyticsRemoteDataStore()
            .getReachUsers(viewableItemType, viewableItemId, limit, token)
            .toRx2()
    }
}
