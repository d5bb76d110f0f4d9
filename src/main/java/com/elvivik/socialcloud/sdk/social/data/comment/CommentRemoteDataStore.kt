/*
 * Sends comment operations to the server. Each method forwards its arguments, or a request object
 * built from them, to the CommentApi obtained from AmityHttpClient, chaining with flatMap, and
 * returns the resulting Single. The class has no fields, so calls share no state and may be made
 * in any order. Most methods return EkoCommentAndUserListDto, while deletion returns
 * EkoDeletionDto and the flag check returns a raw JsonObject.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommentUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class CommentRemoteDataStore {

    fun createComment(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ) : Single<EkoCommentAndUserListDto> {
        // The request object is built as soon as this method runs, before the API Single is
        // obtained. A null commentId, parentId or payload part is passed into it unchanged.
        return CommentCreateRequest(commentId, referenceType, referenceId, parentId, data, attachments, metadata, mentionees)
            .let {
                AmityHttpClient.get(CommentApi::class)
                    .flatMap { api -> api.createComment(it) }
            }
    }

    fun updateComment(
        commentId: String,
        data: JsonObject?,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<EkoCommentAndUserListDto> {
        // commentId goes into the request body and is also passed as the first argument to
        // api.updateComment, so both carry the same id.
        return CommentUpdateRequest(commentId, data, attachments, metadata, mentionees)
            .let {
                AmityHttpClient.get(CommentApi::class)
                    .flatMap { api -> api.updateComment(commentId, it) }
            }
    }

    /**
     * hardDelete is forwarded unchanged. The Single yields a deletion DTO rather than the updated
     * comment list.
     */
    fun deleteComment(commentId: String, hardDelete : Boolean): Single<EkoDeletionDto> =
        AmityHttpClient.get(CommentApi::class)
            .flatMap { it.deleteComment(commentId, hardDelete)  }




    // first, last and the attachment filter are left at the API defaults here
    fun queryComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> {
        // The first eight arguments are positional. type and token must be named because the
        // parameters between skip and type are left out of this call.
        return AmityHttpClient.get(CommentApi::class)
            .flatMap { it.queryComments(request.referenceId,
                    request.referenceType,
                    request.filterByParentId,
                    request.parentId,
                    request.isDeleted,
                    request.sortBy,
                    request.options.limit,
                    request.options.skip,
                    type = request.options.type,
                    token = request.options.token) }
    }

    /**
     * The flag reason request is forwarded as given. The response carries the comment and user
     * list, like the other mutations.
     */
    fun flagComment(commentId : String, reason: FlagContentRequest) : Single<EkoCommentAndUserListDto> =
            AmityHttpClient.get(CommentApi::class)
                    .flatMap { it.flagComment(commentId, reason) }

    fun unflagComment(commentId : String) : Single<EkoCommentAndUserListDto> =
            AmityHttpClient.get(CommentApi::class)
                    .flatMap { it.unflagComment(commentId) }

    /**
     * The response is returned as an unparsed JsonObject, so the caller must read the result
     * itself.
     */
    fun isFlaggedByMe(commentId : String): Single<JsonObject> =
            AmityHttpClient.get(CommentApi::class)
                    .flatMap { it.isFlaggedByMe(commentId) }


    /**
     * Unlike queryComments, this passes first, last and the data-type filter. When
     * request.dataTypes is null, both matchType and dataTypes are sent as null.
     */
    fun getComments(request: CommentQueryRequest): Single<EkoCommentAndUserListDto> {
        return AmityHttpClient.get(CommentApi::class)
            .flatMap {
                it.queryComments(
                    referenceId = request.referenceId,
                    referenceType = request.referenceType,
                    filterByParentId = request.filterByParentId,
                    parentId = request.parentId,
                    deleted = request.isDeleted,
                    sortBy = request.sortBy,
                    limit = request.options.limit,
                    skip = request.options.skip,
                    first = request.options.first,
                    last = request.options.last,
                    type = request.options.type,
                    token = request.options.token,
                    matchType = request.dataTypes?.matchType,
                    dataTypes = request.dataTypes?.values
                )
            }
    }

    /**
     * The whole id list goes out in one call. An empty or duplicate-containing list is forwarded
     * without checks.
     */
    fun getCommentByIds(commentIds: List<String>): Single<EkoCommentAndUserListDto> =
        AmityHttpClient.get(CommentApi::class)
            .flatMap { it.getCommentByIds(commentIds) }


}
