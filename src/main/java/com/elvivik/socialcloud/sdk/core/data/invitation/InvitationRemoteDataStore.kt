/*
 * Wraps each InvitationApi call in an RxJava Single. Every method first gets the API from
 * AmityHttpClient, then flatMaps into exactly one request, so nothing is sent until the returned
 * Single is subscribed. The query methods pass AmityInvitationType as its value and split a Target
 * into separate id and type arguments. The accept, reject and cancel calls take only an invitation
 * id. The class holds no state, so the repository creates a new instance for each call.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator.Target
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateInvitationsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class InvitationRemoteDataStore {
    /**
     * Lists invitations of one type for a required target. When limit and token are omitted they
     * stay null and are forwarded unchanged to queryInvitations.
     */
    fun getInvitations(
        type: AmityInvitationType,
        target: Target,
        limit: Int? = null,
        token: String? = null,
    ): Single<InvitationsQueryDto> {
        return AmityHttpClient.get(InvitationApi::class)
            .flatMap { invitationApi ->
                invitationApi.queryInvitations(
                    requestType = type.value,
                    targetId = target.id,
                    targetType = target.type,
                    limit = limit,
                    token = token,
                )
            }
    }

    /**
     * Unlike getInvitations, the target is optional. When no target is given, both targetId and
     * targetType are sent as null through the safe calls.
     */
    fun getMyInvitations(
        type: AmityInvitationType,
        target: Target? = null,
        limit: Int? = null,
        token: String? = null,
    ): Single<InvitationsQueryDto> {
        return AmityHttpClient.get(InvitationApi::class)
            .flatMap { invitationApi ->
                invitationApi.queryMyInvitations(
                    requestType = type.value,
                    targetId = target?.id,
                    targetType = target?.type,
                    limit = limit,
                    token = token,
                )
            }
    }

    /**
     * Returns the same InvitationsQueryDto shape as the queries, so the repository can persist the
     * result with the same InvitationQueryPersister.
     */
    fun createInvitations(request: CreateInvitationsRequest): Single<InvitationsQueryDto> {
        return AmityHttpClient.get(InvitationApi::class)
            .flatMap { invitationApi -> invitationApi.createInvitation(request) }
    }

    /**
     * The response body comes back as an untyped JsonObject, and the repository callers only wait
     * for it to succeed.
     */
    fun acceptInvitations(invitationId: String): Single<JsonObject> {
        return AmityHttpClient.get(InvitationApi::class)
            .flatMap { invitationApi -> invitationApi.acceptInvitation(invitationId) }
    }

    fun rejectInvitations(invitationId: String): Single<JsonObject> {
        return AmityHttpClient.get(InvitationApi::class)
            .flatMap { invitationApi -> invitationApi.rejectInvitation(invitationId) }
    }

    fun cancelInvitations(invitationId: String): Single<JsonObject> {
        return AmityHttpClient.get(InvitationApi::class)
            .flatMap { invitationApi -> invitationApi.cancelInvitation(invitationId) }
    }

}
