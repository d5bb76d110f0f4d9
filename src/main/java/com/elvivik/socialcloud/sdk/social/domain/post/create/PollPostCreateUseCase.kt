/*
 * Creates a post that refers to an existing poll by its id and returns the stored post. The poll
 * id is written into the JSON body with the text and an optional title. POLL is passed as dataType
 * and no attachments are sent. After creation, the emitted id is looked up, and a missing result
 * fails the Single.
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

class PollPostCreateUseCase : PostCreateUseCase {
    fun execute(
        targetType: String,
        targetId: String,
        pollId: String,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?
    ): Single<AmityPost> {
        // The poll itself is not created here. Only its id is sent inside data, and dataType is
        // set to POLL.
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(pollId = pollId, text = text, title = title),
            attachments = null,
            dataType = AmityPost.DataType.POLL,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // This step runs after creation emits an id. If the lookup returns null, the caller
            // gets ITEM_NOT_FOUND instead of a post.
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

    private fun composeData(pollId: String, text: String, title: String?): JsonObject {
        return JsonObject().apply {
            addProperty("pollId", pollId)
            addProperty("text", text)
            // A blank title such as "" or " " is omitted. With pollId "p1" and title "Vote", the
            // body becomes {"pollId":"p1","text":...,"title":"Vote"}.
            title?.takeIf { it.isNotBlank() }?.let { addProperty("title", it) }
        }
    }
}
