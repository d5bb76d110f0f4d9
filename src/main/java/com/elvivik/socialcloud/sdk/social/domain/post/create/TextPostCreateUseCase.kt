/*
 * Creates a text-only post and returns the stored post. The body carries only the text and an
 * optional title. No attachments or dataType are sent. After the repository emits the new id, that
 * id is looked up, and an empty result fails the Single.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class TextPostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // With both attachments and dataType null, the post is described by data alone. hashtags
        // defaults to null when the caller omits it.
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text = text, title = title),
            attachments = null,
            dataType = null,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // The lookup happens only after creation emits an id. A null post turns into an
            // ITEM_NOT_FOUND error.
            if (post != null) {
                Single.just(post)
            } else {
                Single.error(
                    AmityException.create(
                        "Post not found",
                        null,
                        AmityError.ITEM_NOT_FOUND
                    )
                )
            }
        }
    }

    private fun composeData(text: String, title: String?): JsonObject {
        return JsonObject().apply {
            addProperty("text", text)
            // text is always sent, even when empty. title is added only when it has non-blank
            // content, so null or "  " leaves the body with just "text".
            title?.takeIf { it.isNotBlank() }?.let { addProperty("title", it) }
        }
    }
}
