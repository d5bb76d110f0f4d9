/*
 * Remote side of user query paging. The first page is requested with the page size and later pages
 * with the server's token. Each response is stored through UserQueryPersister and then turned into
 * a query token. That token holds the next and previous cursors and the returned user ids in
 * server order, filed under the UserKeyCreator key built from the same keyword, match type and
 * sort.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserRemoteDataStore
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the users the server lists for a keyword, match type and sort order.
 */
internal class UserMediator(
    private val keyword: String?,
    private val matchType: String?,
    private val sortBy: AmityUserSortOption
) : DynamicQueryStreamMediator<UserEntity, EkoUserListDto, AmityUser>(
    NONCE,
    UserKeyCreator(keyword, matchType, sortBy)
) {

    companion object {
        /**
         * UserPagingDao passes this same value when it builds its SQL, so both sides refer to the
         * same stored pages.
         */
        const val NONCE = 141
    }

    override fun forceRefresh() = true

    /**
     * Only the server knows which users match, so no user is added to the list between pages.
     */
    override fun provideReactorPublisher(): Flowable<AmityUser> {
        return Flowable.never()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoUserListDto> {
        // The first page sends only a limit and no token.
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoUserListDto> {
        // Later pages send only the cursor token, with no limit.
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoUserListDto): Completable {
        // toRx2 bridges the persister's RxJava 3 Completable to the RxJava 2 type that this
        // mediator base works with.
        return UserQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoUserListDto): DynamicQueryStreamQueryToken {
        // The ids keep the server's order. When the response has no paging block, both cursors are
        // null.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.users.map { it.userId }
        )
    }

    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoUserListDto> {
        // The keyword and match type are passed on unchanged, null included; the sort is sent as
        // its apiKey.
        return UserRemoteDataStore()
            .getUsers(keyword, matchType, sortBy.apiKey, limit, token)
            .toRx2()
    }
}
