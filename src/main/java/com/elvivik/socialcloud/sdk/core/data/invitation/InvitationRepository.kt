/*
 * Exposes invitation operations built on the remote and local data stores, the persister and the
 * two mappers. Paged lists pair an InvitationMediator with a local paging source for the same type
 * and target, and map each row to AmityInvitation. The single-invitation read and the create call
 * persist the server response before they complete. Accept, reject and cancel change the local
 * status only after their server call succeeds, with the chain subscribed on the io scheduler.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator.Target
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.socket.request.CreateInvitationsRequest
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class InvitationRepository : EkoObjectRepository() {

    private fun getDefaultPageSize() = 15

    fun getInvitationPagingData(
        type: AmityInvitationType,
        target: Target,
    ): Flowable<PagingData<AmityInvitation>> {
        // Each page asks for 15 items. Placeholders are disabled, so only loaded rows are emitted.
        val config = PagingConfig(
            pageSize = getDefaultPageSize(),
            enablePlaceholders = false
        )
        val mediator = InvitationMediator(type, target)
        // The factory lambda builds a new local paging source every time it is invoked, always for
        // the same type and target given to the mediator.
        val pager = DynamicQueryStreamPagerCreator(
            pagingConfig = config,
            mediator = mediator,
            pagingSourceFactory = {
                InvitationLocalDataStore().getInvitationsPagingSource(
                    type,
                    target
                )
            },
            modelMapper = InvitationModelMapper(),
        )

        return pager.create().toRx3()
    }

    /**
     * Fetches the caller's community-member invitations for one community. andThen makes the
     * persist step finish before the mapped entities are emitted, so a failed persist fails the
     * whole Single.
     */
    fun getMyCommunityInvitation(communityId: String): Single<List<AmityInvitation>> {
        return InvitationRemoteDataStore().getMyInvitations(
            type = AmityInvitationType.COMMUNITY_MEMBER,
            target = Target.COMMUNITY(communityId),
        )
            .flatMap { response ->
                InvitationQueryPersister()
                    .persist(response)
                    .andThen(Single.just(InvitationEntityMapper().map(response)))
            }
            .map { invitationEntity ->
                if (invitationEntity.isEmpty()) {
                    // The isEmpty check guards subList(0, 1), which would throw on an empty list.
                    // For example, three entities become a list holding only the first.
                    emptyList()
                } else {
                    // only the first invitation is returned
                    invitationEntity.subList(0, 1).map {
                        InvitationModelMapper().map(it)
                    }
                }
            }
    }

    /**
     * Sends one request covering every user id, with targetType fixed to "community". The
     * Completable finishes only after the returned invitations are persisted.
     */
    fun createCommunityInvitations(communityId: String, userIds: List<String>): Completable {
        return InvitationRemoteDataStore().createInvitations(
            CreateInvitationsRequest(
                requestType = AmityInvitationType.COMMUNITY_MEMBER.value,
                targetId = communityId,
                targetType = "community",
                userIds = userIds,
            )
        ).flatMapCompletable { response ->
            InvitationQueryPersister().persist(response)
        }
    }

    /**
     * The local status becomes APPROVED only in doOnSuccess, so a failed request leaves it
     * unchanged. If updateStatus throws, RxJava turns that into an error of the Completable.
     * ignoreElement discards the JSON body.
     */
    fun acceptInvitation(invitationId: String): Completable {
        return InvitationRemoteDataStore().acceptInvitations(invitationId)
            .doOnSuccess {
                InvitationLocalDataStore().updateStatus(
                    invitationId,
                    AmityInvitationStatus.APPROVED
                )
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    /**
     * Follows the same flow as acceptInvitation, but records REJECTED locally once the server call
     * succeeds.
     */
    fun rejectInvitation(invitationId: String): Completable {
        return InvitationRemoteDataStore().rejectInvitations(invitationId)
            .doOnSuccess {
                InvitationLocalDataStore().updateStatus(
                    invitationId,
                    AmityInvitationStatus.REJECTED
                )
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    /**
     * Follows the same flow as acceptInvitation, but records CANCELLED locally once the server
     * call succeeds.
     */
    fun cancelInvitation(invitationId: String): Completable {
        return InvitationRemoteDataStore().cancelInvitations(invitationId)
            .doOnSuccess {
                InvitationLocalDataStore().updateStatus(
                    invitationId,
                    AmityInvitationStatus.CANCELLED
                )
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }
}
