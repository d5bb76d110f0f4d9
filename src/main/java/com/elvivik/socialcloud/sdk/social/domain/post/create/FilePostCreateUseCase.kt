/*
 * Creates a file post. The text and optional title go into the data JSON, and the files are mapped
 * as attachments together with the FILE data type key. createPostV4 returns the new post ID, which
 * is then looked up, and the Single emits the post or fails with ITEM_NOT_FOUND.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Use case for creating posts with files via v4 API.
 */
internal class FilePostCreateUseCase : PostCreateUseCase {

    /**
     * The FILE apiKey is passed only to the attachment mapping, while the dataType argument of
     * createPostV4 stays null.
     */
    fun execute(
        targetType: String,
        targetId: String,
        files: List<AmityFile>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?
    ): Single<AmityPost> =
        PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text = text, title = title),
            attachments = mapAttachments(files, AmityPost.DataType.FILE.apiKey),
            dataType = null,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // PostGetUseCase runs once for each ID the create call emits. A non-null result ends
            // the chain with that post.
            if (post != null) {
                Single.just(post)
            } else {
                // Single cannot carry null, so a missing post is turned into an AmityException
                // with ITEM_NOT_FOUND.
                Single.error(
                    AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND)
                )
            }
        }

    /**
     * Builds the data payload that holds the post's text and title.
     */
    private fun composeData(text: String, title: String?): JsonObject =
        JsonObject().apply {
            addProperty("text", text)
            // For example, title "Notes" adds "title":"Notes", while a null or blank title leaves
            // only the text key.
            title?.takeIf { it.isNotBlank() }?.let { addProperty("title", it) }
        }
}
