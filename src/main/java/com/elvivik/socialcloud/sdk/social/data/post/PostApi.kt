/*
 * Declares the HTTP endpoints for posts as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns an RxJava Single that sends its request only when
 * subscribed, then emits one parsed body or an error. Most calls return EkoPostQueryDto, so query,
 * create, update, flag and moderation results share one shape for the caller to map. Delete
 * returns EkoDeletionDto and the flag check returns a raw JsonObject. Optional query parameters
 * default to null, and Retrofit leaves a null query value out of the URL, so only the values a
 * caller sets are sent.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreatePostV4Request
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.api.socket.request.PostUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PostApi {

    @POST(value = "api/v4/posts")
    fun createPost(
            @Body request: CreatePostV4Request
    ): Single<EkoPostQueryDto>

    /**
     * Each List query parameter is written once per element, e.g. feedTypes = [a, b] gives
     * feedType=a&feedType=b; an empty list adds nothing.
     */
    @GET(value = "api/v5/posts")
    fun queryPosts(
            @Query("targetType") targetType: String? = null,
            @Query("targetId") targetId: String? = null,
            @Query("sortBy") sortBy: String? = null,
            @Query("isDeleted") isDeleted: Boolean? = null,
            @Query("feedType") feedTypes: List<String>? = null,
            @Query(value = "dataTypes[]", encoded = true) dataTypes: List<String>? = null,
            @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
            @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
            @Query(value = "options[limit]", encoded = true) limit: Int? = null,
            @Query(value = "options[token]") token: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * Unlike queryPosts, targetType is required here; hashtags[] is not marked encoded, so
     * Retrofit percent-encodes its brackets.
     */
    @GET(value = "api/v1/search/posts")
    fun searchPosts(
        @Query("targetType") targetType: String,
        @Query("targetId") targetId: String? = null,
        @Query("hashtags[]") hashtags: List<String>? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("feedType") feedTypes: List<String>? = null,
        @Query(value = "dataTypes[]", encoded = true) dataTypes: List<String>? = null,
        @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * Retrofit requires a non-null value for a path parameter, so callers of this and the other
     * {postId} methods must pass an id despite the null default.
     */
    @GET(value = "api/v3/posts/{postId}")
    fun getPost(
            @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * The ids go out as repeated postIds[] parameters, one per id.
     */
    @GET(value = "api/v3/posts/list")
    fun getPostByIds(
            @Query("postIds[]") postIds: List<String>
    ): Single<EkoPostQueryDto>

    /**
     * The raw JSON object is returned without a DTO, leaving field lookup to the caller.
     */
    @GET(value = "api/v3/posts/{postId}/isflagbyme")
    fun isFlaggedByMe(
            @Path("postId") postId: String? = null
    ): Single<JsonObject>

    /**
     * permanent is sent only when non-null.
     */
    @DELETE(value = "api/v4/posts/{postId}")
    fun deletePost(
            @Path("postId") postId: String? = null,
            @Query("permanent") permanent: Boolean? = null
    ): Single<EkoDeletionDto>

    @PUT(value = "api/v4/posts/{postId}")
    fun updatePost(
            @Path("postId") postId: String? = null,
            @Body request: PostUpdateRequest? = null
    ): Single<EkoPostQueryDto>

    @POST(value = "api/v3/posts/{postId}/flag")
    fun flagPost(
            @Path("postId") postId: String? = null,
            @Body requestBody: FlagContentRequest
    ): Single<EkoPostQueryDto>

    @DELETE(value = "api/v3/posts/{postId}/unflag")
    fun unflagPost(
            @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    @POST(value = "api/v3/posts/{postId}/approve")
    fun approvePost(
            @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    @POST(value = "api/v3/posts/{postId}/decline")
    fun declinePost(
            @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * Version 4 of the global feed can filter by dataTypes and resolve parents; version 5 below
     * accepts only the mixed-structure flag and paging.
     */
    @GET(value = "api/v4/me/global-feeds")
    fun globalFeedV4(
            @Query(value = "dataTypes[]", encoded = true) dataTypes: List<String>? = null,
            @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
            @Query("resolveParent") resolveParent: Boolean? = null,
            @Query("limit") limit: Int? = null,
            @Query("token") token: String? = null
    ): Single<EkoPostQueryDto>

    @GET(value = "api/v5/me/global-feeds")
    fun globalFeedV5(
            @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
            @Query("limit") limit: Int? = null,
            @Query("token") token: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * query is required, and dataTypes and matchingOnlyParentPost have no defaults, so every
     * caller must pass them, though dataTypes may be null.
     */
    @GET(value = "api/v1/semantic-search/posts")
    fun semanticSearchPosts(
            @Query("query") query: String,
            @Query("targetType") targetType: String? = null,
            @Query("targetId") targetId: String? = null,
            @Query(value = "dataTypes[]", encoded = true) dataTypes: List<String>?,
            @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean,
            @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
            @Query(value = "options[limit]", encoded = true) limit: Int? = null,
            @Query(value = "options[token]") token: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * feedSources is sent under the includePostedFeed[] name; here dataTypes[] is not marked
     * encoded, so its brackets are percent-encoded.
     */
    @GET(value = "api/v4/user-feeds/{userId}")
    fun getUserFeed(
        @Path("userId") userId: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("includePostedFeed[]") feedSources: List<String>? = null,
        @Query("dataTypes[]") dataTypes: List<String>? = null,
        @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<EkoPostQueryDto>

}
