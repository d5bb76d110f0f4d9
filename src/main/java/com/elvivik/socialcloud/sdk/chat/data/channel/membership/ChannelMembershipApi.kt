/*
 * Retrofit declarations for the member endpoints of one channel. Each returns a Single that makes
 * the request when it is subscribed. Additions, role changes, bans, unbans and queries reply with
 * a membership payload, while the two mute calls reply with raw JSON. Removals and role
 * unassignments use DELETE and carry the user ids as repeated query parameters; the other changes
 * send them in a body.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Member endpoints of a channel. Every change answers with the changed memberships.
 */
internal interface ChannelMembershipApi {

    /**
     * Adds the users listed in the request body as members.
     */
    @POST("api/v3/channels/{channelId}/users")
    fun addChannelMembers(
        @Path("channelId") channelId: String,
        @Body request: ChannelUsersRequest
    ): Single<ChannelMembershipQueryDto>

    /**
     * Each id becomes its own userIds[] query parameter, and an empty list sends none.
     */
    @DELETE("api/v3/channels/{channelId}/users")
    fun removeChannelMembers(
        @Path("channelId") channelId: String,
        @Query("userIds[]") userIds: List<String>
    ): Single<ChannelMembershipQueryDto>

    /**
     * Assigns a role to the users named in the body.
     */
    @POST("api/v3/channels/{channelId}/users/roles")
    fun assignChannelRole(
        @Path("channelId") channelId: String,
        @Body request: ChannelUsersRoleRequest
    ): Single<ChannelMembershipQueryDto>

    /**
     * Removes one role from the listed users; both the role and the ids travel in the query
     * string.
     */
    @DELETE("api/v3/channels/{channelId}/users/roles")
    fun unassignChannelRole(
        @Path("channelId") channelId: String,
        @Query("role") role: String,
        @Query("userIds[]") userIds: List<String>
    ): Single<ChannelMembershipQueryDto>

    /**
     * Bans take the same request type as additions and unbans, sent with PUT.
     */
    @PUT("api/v3/channels/{channelId}/users/ban")
    fun banChannelMembers(
        @Path("channelId") channelId: String,
        @Body request: ChannelUsersRequest
    ): Single<ChannelMembershipQueryDto>

    @PUT("api/v3/channels/{channelId}/users/unban")
    fun unbanChannelMembers(
        @Path("channelId") channelId: String,
        @Body request: ChannelUsersRequest
    ): Single<ChannelMembershipQueryDto>

    /**
     * The reply is raw JSON rather than a membership payload, so it holds no typed memberships to
     * store.
     */
    @PUT("api/v3/channels/{channelId}/users/mute")
    fun muteChannelMembers(
        @Path("channelId") channelId: String,
        @Body request: ChannelMuteRequest
    ): Single<JsonObject>

    /**
     * Mutes the channel itself. It uses the same request type as member muting, but the path has
     * no /users segment.
     */
    @PUT("api/v3/channels/{channelId}/mute")
    fun muteChannel(
        @Path("channelId") channelId: String,
        @Body request: ChannelMuteRequest
    ): Single<JsonObject>

    /**
     * Null parameters are left out of the request. A keyword turns the query into a search.
     */
    @GET("api/v3/channels/{channelId}/users")
    fun queryChannelMembers(
        @Path("channelId") channelId: String,
        @Query("memberships[]") memberships: List<String>? = null,
        @Query("isMuted") isMuted: Boolean? = null,
        @Query("roles[]") roles: List<String>? = null,
        @Query("search") keyword: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<ChannelMembershipQueryDto>
}
