/*
 * Defines the shared shape of a comment edit. Subclasses supply the data and attachments JSON, and
 * apply() sends them with the stored ID, metadata and mentionees.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.update

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.EditCommentUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

abstract class AmityCommentUpdate internal constructor(private val commentId: String, private val metadata: JsonObject?, private val mentionees: List<AmityMentioneeTarget>?) {

    internal abstract fun getData(): JsonObject?

    internal abstract fun getAttachments(): JsonArray?

    fun apply(): Single<AmityComment> {
        // getData() and getAttachments() are evaluated each time apply() is called, and a new use
        // case is created for each call.
        return EditCommentUseCase().execute(commentId, getData(), getAttachments(), metadata, mentionees)
    }
}
