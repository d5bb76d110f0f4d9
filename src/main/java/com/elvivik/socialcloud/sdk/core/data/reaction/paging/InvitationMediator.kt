/*
 * Connects paging to the invitation endpoint. The first page is requested by page size and later
 * pages by the server's token. Each response is stored through the invitation persister before the
 * cached rows are read back. The key creator, built from type and target, tells the base mediator
 * which stored rows and query tokens belong to this list. Each response also yields a query token
 * that holds the next and previous cursors and the ids the response returned.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationQueryPersister
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRemoteDataStore
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.data.model.InvitationEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the invitations of one type sent for a target.
 */
class InvitationMediator(
    private val type: AmityInvitationType,
    private val target: Target
) : DynamicQueryStreamMediator<InvitationEntity, InvitationsQueryDto, AmityInvitation>(
    NONCE,
    InvitationKeyCreator(type, target)
) {

    companion object {
        const val NONCE = 147
    }

    /**
     * What invitations are for: [id] and [type] identify the target object on the server.
     */
    sealed class Target(val id: String, val type: String) {

        class COMMUNITY(communityId: String) : Target(communityId, "community")
    }

    override fun forceRefresh() = true

    /**
     * Invitations reach the list only through persisted responses.
     */
    override fun provideReactorPublisher(): Flowable<AmityInvitation> {
        // never() neither emits nor completes, so this stream stays open without ever producing an
        // invitation.
        return Flowable.never()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<InvitationsQueryDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<InvitationsQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: InvitationsQueryDto): Completable {
        // The persister returns an RxJava 3 Completable, and toRx2 adapts it to the RxJava 2 type
        // the base mediator works with.
        return InvitationQueryPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: InvitationsQueryDto): DynamicQueryStreamQueryToken {
        // A null paging block gives null cursors. Ids keep response order, so invitations i1 then
        // i2 give [i1, i2].
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.invitations.map { it.invitationId }
        )
    }

    /**
     * The callers above set either limit or token and leave the other null.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<InvitationsQueryDto> {
        return InvitationRemoteDataStore()
            .getInvitations(type, target, limit, token)
            .toRx2()
    }
}
