package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Use case for creating posts with audio via v4 API.
 */
internal class AudioPostCreateUseCase : PostCreateUseCase {

    /**
     * Creates an audio post.
     *
     * @param targetType The target type
     * @param targetId The target ID
     * @param audios List of AmityAudio to include as attachments
     * @param text Text content for the post
     * @param title Optional title for the post
     * @param metadata Optional metadata JSON object
     * @param mentionUserIds Optional list of user IDs to mention
     * @param hashtags Optional list of hashtags
     */
    fun execute(
        targetType: String,
        targetId: String,
        audios: List<AmityAudio>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>? = null
    ): Single<AmityPost> =
        PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text = text, title = title),
            attachments = mapAttachments(audios),
            dataType = null,  // Audio posts have no explicit dataType
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // The id from the create call is resolved to a post here. When no post comes back, the
            // Single fails with ITEM_NOT_FOUND instead of emitting nothing.
            if (post != null) {
                Single.just(post)
            } else {
                Single.error(
                    AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND)
                )
            }
        }

    private fun composeData(text: String, title: String?): JsonObject =
        JsonObject().apply {
            // The "text" key is always present. An empty string is sent as empty text, not
            // omitted.
            addProperty("text", text)
            // A null, empty or whitespace-only title adds no "title" key. For example, "  " is
            // dropped and the data holds only "text".
            title?.takeIf { it.isNotBlank() }?.let { addProperty("title", it) }
        }
}
