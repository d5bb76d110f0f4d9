/*
 * Builds a post from text, an optional title and a list of attachments, and sends it through
 * PostRepository.createPostV4. It then loads the stored post by the returned ID. The Single fails
 * with ITEM_NOT_FOUND when that lookup yields null, so callers get either the full post or an
 * error.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityAttachment
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Use case for creating posts with mixed media attachments via v4 API.
 */
internal class AttachmentPostCreateUseCase : PostCreateUseCase {

    /**
     * Only attachments that are AmityFileInfo instances are mapped and sent, because
     * filterIsInstance drops every other AmityAttachment in the list. The post-level dataType
     * stays null.
     */
    fun execute(
        targetType: String,
        targetId: String,
        attachments: List<AmityAttachment>,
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
            attachments = mapAttachments(attachments.filterIsInstance<AmityFileInfo>()),
            dataType = null,  // Attachment posts have no explicit dataType
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // The post is read back inside flatMap, only after the create call has emitted the new
            // post's ID.
            if (post != null) {
                Single.just(post)
            } else {
                // A Single cannot emit null, so a missing post becomes an error emission instead.
                Single.error(
                    AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND)
                )
            }
        }

    /**
     * The text key is always written, even when the text is empty.
     */
    private fun composeData(text: String, title: String?): JsonObject =
        JsonObject().apply {
            addProperty("text", text)
            // A title of null, "" or "   " adds no title key. For example, title "Trip" adds
            // "title":"Trip" next to "text".
            title?.takeIf { it.isNotBlank() }?.let { addProperty("title", it) }
        }
}
