package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Use case for creating custom/structured posts via v4 API.
 */
internal class CustomPostCreateUseCase : PostCreateUseCase {

    /**
     * Creates a custom/structured post.
     *
     * @param targetType The target type
     * @param targetId The target ID
     * @param dataType The custom data type
     * @param data The JSON data payload for the post
     * @param metadata Optional metadata JSON object
     * @param mentionUserIds Optional list of user IDs to mention
     * @param hashtags Optional list of hashtags
     */
    fun execute(
        targetType: String,
        targetId: String,
        dataType: AmityPost.DataType.CUSTOM,
        data: JsonObject,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?
    ): Single<AmityPost> =
        PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = data,
            attachments = null,
            dataType = dataType,  // Use the provided dataType
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags
        ).flatMap { postId ->
            val post = PostGetUseCase().execute(postId)
            // The post is fetched because creation yields only its id. Here data is sent unchanged
            // and no attachments are included, so its shape is up to the caller and the given
            // dataType.
            if (post != null) {
                Single.just(post)
            } else {
                // This error means the create call succeeded, but its id did not resolve to a
                // post.
                Single.error(
                    AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND)
                )
            }
        }
}
