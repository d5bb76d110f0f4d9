/*
 * Declares the Retrofit endpoints for communities and their join requests. Each call returns an
 * RxJava Single that emits the decoded body or an error. Nullable query parameters are left out of
 * the URL when null, and list parameters are sent as one repeated key per element. Paged endpoints
 * take a limit and a token under the options[...] keys.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.dto.community.JoinRequestQueryDto
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Community endpoints. Every community answer uses the same list envelope, whatever the call.
 */
internal interface CommunityApi {

    /**
     * One community by id, answered with the list envelope.
     */
    @GET("api/v3/communities/{communityId}")
    fun getCommunity(
        @Path("communityId") communityId: String
    ): Single<CommunityListDto>

    /**
     * Several communities in one request; ids [a, b] become communityIds[]=a&communityIds[]=b.
     */
    @GET("api/v3/communities/list")
    fun getCommunityByIds(
        @Query("communityIds[]") communityIds: List<String>
    ): Single<CommunityListDto>

    /**
     * Every filter is optional. With encoded = true the key options[limit] goes out as written,
     * while Retrofit percent-encodes the token key and value.
     */
    @GET("api/v3/communities")
    fun queryCommunities(
        @Query("keyword") keyword: String? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<CommunityListDto>

    /**
     * The only required parameter is query. Tags and categoryIds repeat per element in the same
     * way as communityIds.
     */
    @GET("api/v1/semantic-search/communities")
    fun semanticSearchCommunities(
        @Query("query") query: String,
        @Query("filter") filter: String? = null,
        @Query("tags[]") tags: List<String>? = null,
        @Query("categoryIds[]") categoryIds: List<String>? = null,
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<CommunityListDto>

    /**
     * Recommended list, paged by limit and token; null values are left off.
     */
    @GET("api/v3/communities/recommended")
    fun getRecommendedCommunities(
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<CommunityListDto>

    /**
     * Same parameters as the recommended list, on the top-trending path.
     */
    @GET("api/v3/communities/top-trending")
    fun getTrendingCommunities(
        @Query("includeDiscoverablePrivateCommunity") includeDiscoverablePrivateCommunity: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<CommunityListDto>

    /**
     * The body is serialized by the configured converter, and the created community comes back in
     * the list envelope.
     */
    @POST("api/v3/communities")
    fun createCommunity(
        @Body request: CommunityCreateRequest
    ): Single<CommunityListDto>

    /**
     * communityId is part of the path; the changes go in the body.
     */
    @PUT("api/v3/communities/{communityId}")
    fun updateCommunity(
        @Path("communityId") communityId: String,
        @Body request: CommunityUpdateRequest
    ): Single<CommunityListDto>

    /**
     * The answer is read as EkoDeletionDto, not as the list envelope.
     */
    @DELETE("api/v3/communities/{communityId}")
    fun deleteCommunity(
        @Path("communityId") communityId: String
    ): Single<EkoDeletionDto>

    /**
     * The v3 join returns the community list envelope. The v4 joinRequest below uses the same path
     * shape under api/v4 and returns a join request instead.
     */
    @POST("api/v3/communities/{communityId}/join")
    fun joinCommunity(
        @Path("communityId") communityId: String
    ): Single<CommunityListDto>

    /**
     * Leaving is a DELETE on the leave path and still returns the list envelope.
     */
    @DELETE("api/v3/communities/{communityId}/leave")
    fun leaveCommunity(
        @Path("communityId") communityId: String
    ): Single<CommunityListDto>

    /**
     * A join that the community may have to approve: the answer is the join request.
     */
    @POST("api/v4/communities/{communityId}/join")
    fun joinRequest(
        @Path("communityId") communityId: String
    ): Single<JoinRequestQueryDto>

    /**
     * The current user's join request for one community.
     */
    @GET("api/v4/communities/{communityId}/join/me")
    fun getMyJoinRequest(
        @Path("communityId") communityId: String
    ): Single<JoinRequestQueryDto>

    /**
     * The current user's join requests across the listed communities, with ids repeated per
     * element.
     */
    @GET("api/v4/communities/join/me")
    fun getJoinRequestList(
        @Query("communityIds[]") communityIds: List<String>
    ): Single<JoinRequestQueryDto>

    /**
     * Apart from the path id, every filter and paging value is optional and omitted when null.
     */
    @GET("api/v4/communities/{communityId}/join")
    fun queryJoinRequests(
        @Path("communityId") communityId: String,
        @Query("status") status: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("targetType") targetType: String? = null,
        @Query("type") type: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<JoinRequestQueryDto>

    /**
     * The user to approve travels in the body, and the answer is EkoDeletionDto.
     */
    @PUT("api/v4/communities/{communityId}/join/approve")
    fun approveJoinRequest(
        @Path("communityId") communityId: String,
        @Body request: CommunityJoinRequestUserRequest
    ): Single<EkoDeletionDto>

    /**
     * Same body and answer type as approve, on the reject path.
     */
    @PUT("api/v4/communities/{communityId}/join/reject")
    fun rejectJoinRequest(
        @Path("communityId") communityId: String,
        @Body request: CommunityJoinRequestUserRequest
    ): Single<EkoDeletionDto>

    /**
     * A DELETE on one community's join path with no body; the answer is EkoDeletionDto.
     */
    @DELETE("api/v4/communities/{communityId}/join")
    fun cancelJoinRequest(
        @Path("communityId") communityId: String
    ): Single<EkoDeletionDto>
}
