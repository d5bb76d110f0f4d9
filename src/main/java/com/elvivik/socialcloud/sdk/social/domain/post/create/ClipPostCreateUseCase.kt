package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Use case for creating posts with a single clip/video via v4 API.
 */
internal class ClipPostCreateUseCase : PostCreateUseCase {

    /**
     * Creates a clip/video post.
     *
     * @param targetType The target type
     * @param targetId The target ID
     * @param clip AmityClip attachment to include
     * @param text Text content for the post
     * @param displayMode Display mode for the video
     * @param isMuted Whether the video should play muted
     * @param metadata Optional metadata JSON object
     * @param mentionUserIds Optional list of user IDs to mention
     * @param hashtags Optional list of hashtags
     */
    fun execute(
        targetType: String,
        targetId: String,
        clip: AmityClip,
        text: String,
        displayMode: AmityClip.DisplayMode,
        isMuted: Boolean = false,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?
    ): Single<AmityPost> =
        PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text = text),
            attachments = mapAttachments(
                files = listOf(clip),
                dataType = AmityPost.DataType.CLIP.apiKey,
                fileId = clip.getFileId(),
                displayMode = displayMode.apiString,
                isMuted = isMuted,
            ),
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // The create call emits only the new post's id, so the post is looked up by it. A null
            // lookup fails the Single with ITEM_NOT_FOUND, so callers get either a post or an
            // error.
            if (post != null) {
                Single.just(post)
            } else {
                Single.error(
                    AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND)
                )
            }
        }

    /**
     * Clip data holds only text and never a title. The display mode and mute flag travel with the
     * attachment built from the single clip and its file id instead.
     */
    private fun composeData(text: String): JsonObject =
        JsonObject().apply {
            addProperty("text", text)
        }
}
