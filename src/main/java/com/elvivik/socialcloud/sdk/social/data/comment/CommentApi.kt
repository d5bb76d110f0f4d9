package com.elvivik.socialcloud.sdk.social.data.comment

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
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
 * Comment endpoints. All but delete and isFlaggedByMe answer with the comment payload.
 */
internal interface CommentApi {

    @POST("api/v3/comments")
    fun createComment(@Body request: CommentCreateRequest): Single<EkoCommentAndUserListDto>

    @PUT("api/v3/comments/{commentId}")
    fun updateComment(
        @Path("commentId") commentId: String,
        @Body request: CommentUpdateRequest
    ): Single<EkoCommentAndUserListDto>

    /**
     * permanent = true removes the comment for good; otherwise it is only marked deleted.
     */
    @DELETE("api/v3/comments/{commentId}")
    fun deleteComment(
        @Path("commentId") commentId: String,
        @Query("permanent") hardDelete: Boolean
    ): Single<EkoDeletionDto>

    /**
     * Comments of one reference. parentId applies only with filterByParentId. Options type
     * "pagination" pages by token; otherwise skip, limit, first and last select the range. The
     * data type filter keeps comments whose data types match values as matchType says. Null
     * arguments are left out of the query string.
     */
    @GET("api/v3/comments")
    fun queryComments(
        @Query("referenceId") referenceId: String,
        @Query("referenceType") referenceType: String,
        @Query("filterByParentId") filterByParentId: Boolean? = null,
        @Query("parentId") parentId: String? = null,
        @Query("isDeleted") deleted: Boolean? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[skip]", encoded = true) skip: Int? = null,
        @Query(value = "options[first]", encoded = true) first: Int? = null,
        @Query(value = "options[last]", encoded = true) last: Int? = null,
        @Query(value = "options[type]", encoded = true) type: String? = null,
        @Query(value = "options[token]") token: String? = null,
        @Query(value = "dataTypes[matchType]", encoded = true) matchType: String? = null,
        @Query(value = "dataTypes[values][]", encoded = true) dataTypes: List<String>? = null
    ): Single<EkoCommentAndUserListDto>

    @GET("api/v3/comments/list")
    fun getCommentByIds(@Query("commentIds[]") commentIds: List<String>): Single<EkoCommentAndUserListDto>

    @POST("api/v3/comments/{commentId}/flag")
    fun flagComment(
        @Path("commentId") commentId: String,
        @Body request: FlagContentRequest
    ): Single<EkoCommentAndUserListDto>

    @DELETE("api/v3/comments/{commentId}/unflag")
    fun unflagComment(@Path("commentId") commentId: String): Single<EkoCommentAndUserListDto>

    /**
     * Answers with a plain object holding whether the current user has flagged this comment.
     */
    @GET("api/v3/comments/{commentId}/isflagbyme")
    fun isFlaggedByMe(@Path("commentId") commentId: String): Single<JsonObject>
}
