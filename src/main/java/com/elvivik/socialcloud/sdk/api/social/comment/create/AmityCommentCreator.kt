package com.elvivik.socialcloud.sdk.api.social.comment.create

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.CreateCommentUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * A class that represents the Amity comment creator abstraction
 */
abstract class AmityCommentCreator(
    val referenceType: String,
    val referenceId: String,
    val parentId: String?,
    val commentId: String?,
    val metadata: JsonObject?,
    internal val mentionees: List<AmityMentioneeTarget>?,
    val dataTypes: List<String>) {

    /**
     * Create a comment
     *
     * This API will create a comment on the reference.
     * The comment created successfully will be returned when the operation is complete.
     *
     * @return a Single of [AmityComment]
     */
    fun send(): Single<AmityComment> {
        // A new use case is made on every call, and getData() and getAttachments() are read here,
        // so each send() carries what the subclass returns at that moment. A null attachment array
        // means the comment has no attachments; mentionees reach the use case only through this
        // call.
        return CreateCommentUseCase()
                .execute(
                        referenceType,
                        referenceId,
                        parentId,
                        commentId,
                        getData(),
                        dataTypes,
                        getAttachments(),
                        metadata,
                        mentionees)
    }

    /**
     * Returns a data of the comment to create formatted as a [JsonObject]
     *
     * @return a data of the comment to create
     */
    abstract fun getData(): JsonObject?

    /**
     * Returns a list of the comment's attachments to create formatted as a [JsonArray]
     *
     * @return a list of the comment's attachments to create or
     * null if there is no attachment to attach
     */
    abstract fun getAttachments(): JsonArray?
}
