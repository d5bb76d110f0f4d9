/*
 * Creates an image post and returns it as stored. execute builds a JSON body from the text and
 * title and sends the images as attachments keyed by the image data type's apiKey. It then looks
 * the new post up by the id that the repository emits.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class ImagePostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        images: List<AmityImage>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // dataType stays null here because the image kind is passed with the attachments. hashtags
        // defaults to null when the caller omits it.
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text = text, title = title),
            attachments = mapAttachments(files = images, dataType = AmityPost.DataType.IMAGE.apiKey),
            dataType = null,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // The lookup runs inside flatMap, so it happens only after creation emits an id. A
            // null result fails the Single with ITEM_NOT_FOUND.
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
            // Null and blank titles are dropped. A title of "  " yields only {"text": ...}, while
            // "Trip" adds "title": "Trip". text is always sent, even when it is empty.
            title?.takeIf { it.isNotBlank() }?.let { addProperty("title", it) }
        }
    }
}
