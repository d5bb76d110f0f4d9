/*
 * Declares the Retrofit routes for one community's members, and each returns a Single that sends
 * one request per subscription. Changes that carry a list of users or roles send it as a JSON body
 * on POST and PUT. The two DELETE routes send no body, so they repeat each list entry as a query
 * parameter instead. The listing route takes optional filters plus the paging limit and token, and
 * Retrofit leaves out every query parameter whose value is null.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Body naming the users a membership call is about.
 */
internal data class CommunityUsersRequest(
    @SerializedName("userIds")
    val userIds: List<String>
)

/**
 * Body naming roles and the users they are given to.
 */
internal data class CommunityRolesRequest(
    @SerializedName("roles")
    val roles: List<String>,
    @SerializedName("userIds")
    val userIds: List<String>
)

/**
 * Membership endpoints of a community. Every answer is the community list envelope holding the
 * community and the memberships changed or listed.
 */
internal interface CommunityMembershipApi {

    @POST("api/v3/communities/{communityId}/users")
    fun addUsers(
        @Path("communityId") communityId: String,
        @Body request: CommunityUsersRequest
    ): Single<CommunityListDto>

    /**
     * Each id becomes its own parameter: ids a and b give userIds[]=a&userIds[]=b.
     */
    @DELETE("api/v3/communities/{communityId}/users")
    fun removeUsers(
        @Path("communityId") communityId: String,
        @Query("userIds[]") userIds: List<String>
    ): Single<CommunityListDto>

    /**
     * Passing null leaves a filter off the URL. The limit is declared encoded, so its bracketed
     * name goes out as written, while the token's name and value are percent-encoded.
     */
    @GET("api/v3/communities/{communityId}/users")
    fun queryUsers(
        @Path("communityId") communityId: String,
        @Query("memberships[]") memberships: List<String>? = null,
        @Query("roles[]") roles: List<String>? = null,
        @Query("search") search: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<CommunityListDto>

    @POST("api/v3/communities/{communityId}/users/roles")
    fun addRoles(
        @Path("communityId") communityId: String,
        @Body request: CommunityRolesRequest
    ): Single<CommunityListDto>

    /**
     * Roles and user ids travel as two separate repeated query lists, since the DELETE has no
     * body.
     */
    @DELETE("api/v3/communities/{communityId}/users/roles")
    fun removeRoles(
        @Path("communityId") communityId: String,
        @Query("roles[]") roles: List<String>,
        @Query("userIds[]") userIds: List<String>
    ): Single<CommunityListDto>

    @PUT("api/v3/communities/{communityId}/users/ban")
    fun banUsers(
        @Path("communityId") communityId: String,
        @Body request: CommunityUsersRequest
    ): Single<CommunityListDto>

    @PUT("api/v3/communities/{communityId}/users/unban")
    fun unbanUsers(
        @Path("communityId") communityId: String,
        @Body request: CommunityUsersRequest
    ): Single<CommunityListDto>
}
