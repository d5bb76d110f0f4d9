package com.elvivik.socialcloud.sdk.social.domain.post.update

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable

/**
 * Sends a post edit; the edited post and its children are stored when the server answers.
 */
class PostEditUseCase {

    /**
     * The mentioned user ids go out as one USER mention target; a null or empty list sends none.
     */
    fun execute(
        postId: String,
        data: JsonObject,
        metadata: JsonObject?,
        mentionees: List<String>?,
        attachments: List<AmityPostAttachment>?,
        hashtags: List<String>? = null
    ): Completable {
        val mentioneeTargets = mentionees?.takeIf { it.isNotEmpty() }?.let {
            listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, it))
        }
        return PostRepository().editPost(postId, data, metadata, mentioneeTargets, attachments, hashtags)
    }
}
