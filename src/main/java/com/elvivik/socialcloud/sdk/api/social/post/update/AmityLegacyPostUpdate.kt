/*
 * Base for legacy post edits: a subclass supplies the data payload through getData and its own
 * Builder, and apply passes the post id, that payload, metadata, mentions and attachments to
 * PostEditUseCase.
 */
package com.elvivik.socialcloud.sdk.api.social.post.update

import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.domain.post.update.PostEditUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable

abstract class AmityLegacyPostUpdate internal constructor(
    private val postId: String,
    private val metadata: JsonObject?,
    private val mentionees: List<String>?,
    private val attachments: List<AmityPostAttachment>?
) {

    /**
     * Called by apply on each call, so it must return the complete edit payload built from
     * subclass state.
     */
    internal abstract fun getData(): JsonObject

    fun apply(): Completable =
        PostEditUseCase().execute(postId, getData(), metadata, mentionees, attachments)


    abstract class Builder(private val postId: String) {
        abstract fun text(text: String?): Builder
        abstract fun metadata(metadata: JsonObject): Builder
        abstract fun mentionUsers(userIds: List<String>): Builder
        abstract fun build(): AmityLegacyPostUpdate
    }
}
