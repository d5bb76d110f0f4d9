/*
 * Feeds a paging mediator with the users whom userId follows, narrowed by a status filter. The
 * first page asks for pageSize items, later pages send the server's token, and each response is
 * stored through FollowQueryPersister before the list reads it back. The ids in the query token
 * are the followed users' ids, which link the stored rows to FollowingKeyCreator's key for the
 * same userId and filter. The list changes only when a response is persisted.
 */
package com.elvivik.socialcloud.sdk.core.data.follow.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRemoteDataStore
import com.elvivik.socialcloud.sdk.dto.core.follow.FollowQueryDto
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the users that userId follows, narrowed by the status filter.
 */
internal class FollowingMediator(
    private val userId: String,
    private val filter: AmityFollowStatusFilter
) : DynamicQueryStreamMediator<EkoUserFollowStatusEntity, FollowQueryDto, ReactorObject>(
    EkoUserFollowStatusEntity.NONCE,
    FollowingKeyCreator(userId, filter)
) {

    override fun forceRefresh() = true

    /**
     * Relations change only through persisted responses, which the local list follows.
     */
    override fun provideReactorPublisher(): Flowable<ReactorObject> {
        return Flowable.never()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<FollowQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<FollowQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: FollowQueryDto): Completable {
        return FollowQueryPersister().persist(dto).toRx2()
    }

    /**
     * Only relations of userId are listed, keyed by the followed user.
     */
    override fun convertResponseToQueryToken(dto: FollowQueryDto): DynamicQueryStreamQueryToken {
        // For example, with userId "u1", the follows u1→u2 and u3→u1 give ["u2"], and a follow
        // with a null target is dropped. next and previous become the tokens of the neighbouring
        // pages.
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.follows.filter { it.from == userId }.mapNotNull { it.to }
        )
    }

    /**
     * filter.apiKey is sent to the server as status, while the local key expands ALL into the
     * accepted and pending statuses through toStatuses. A null limit or token is left out of the
     * query.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<FollowQueryDto> {
        return FollowRemoteDataStore()
            .getFollowings(userId, filter.apiKey, limit, token)
            .toRx2()
    }
}
