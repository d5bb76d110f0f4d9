/*
 * Creates a post that refers to an existing live stream by its id and returns the stored post. The
 * stream id goes into the JSON body next to the text and title. The post kind is set through
 * dataType rather than through attachments. The new id is then resolved to a post, and the call
 * fails if that lookup comes back empty.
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

class LiveStreamPostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        streamId: String,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?
    ): Single<AmityPost> {
        // No attachments are sent, so LIVE_STREAM in dataType is what marks the post kind.
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(streamId = streamId, text = text, title = title),
            attachments = null,
            dataType = AmityPost.DataType.LIVE_STREAM,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // The post is fetched only after creation emits an id. A null lookup becomes an
            // ITEM_NOT_FOUND error rather than a null item.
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

    private fun composeData(streamId: String, text: String, title: String?): JsonObject {
        return JsonObject().apply {
            addProperty("streamId", streamId)
            addProperty("text", text)
            // streamId and text are always written. title is added only when it is non-null and
            // not blank, so streamId "s1" with a null title yields {"streamId":"s1","text":...}.
            title?.takeIf { it.isNotBlank() }?.let { addProperty("title", it) }
        }
    }
}
