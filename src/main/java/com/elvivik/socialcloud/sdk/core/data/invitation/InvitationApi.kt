package com.elvivik.socialcloud.sdk.core.data.invitation

import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateInvitationsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Invitation endpoints. Queries and creation answer with the invitation payload; accepting,
 * rejecting and cancelling answer with a plain result object.
 */
internal interface InvitationApi {

    /**
     * Invitations of one target, of the given type. Null arguments are left out.
     */
    @GET("api/v1/invitations")
    fun queryInvitations(
        @Query("type") requestType: String,
        @Query("targetId") targetId: String? = null,
        @Query("targetType") targetType: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<InvitationsQueryDto>

    /**
     * Invitations sent to the current user, optionally of one target only.
     */
    @GET("api/v1/invitations/me")
    fun queryMyInvitations(
        @Query("type") requestType: String,
        @Query("targetId") targetId: String? = null,
        @Query("targetType") targetType: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<InvitationsQueryDto>

    @POST("api/v1/invitations")
    fun createInvitation(@Body request: CreateInvitationsRequest): Single<InvitationsQueryDto>

    @PUT("api/v1/invitations/{invitationId}/accept")
    fun acceptInvitation(@Path("invitationId") invitationId: String): Single<JsonObject>

    @PUT("api/v1/invitations/{invitationId}/reject")
    fun rejectInvitation(@Path("invitationId") invitationId: String): Single<JsonObject>

    @DELETE("api/v1/invitations/{invitationId}")
    fun cancelInvitation(@Path("invitationId") invitationId: String): Single<JsonObject>
}
