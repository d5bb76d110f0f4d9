/*
 * Creates a post and returns the stored post instead of the bare id. The repository call yields a
 * post id, which is then looked up and wrapped in a Single.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class CreatePostV4UseCase {

    fun execute(
        targetType: String,
        targetId: String,
        data: JsonObject,
        dataType: AmityPost.DataType? = null,
        attachments: List<AmityPostAttachment>?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityPost> {
        // The argument order differs from this method's parameters: dataType is passed after
        // attachments, so keep the two aligned when editing.
        return PostRepository().createPostV4(targetType, targetId, data, attachments, dataType, metadata, mentionees)
            .flatMap { postId ->
                val post = PostGetUseCase().execute(postId)
                // If the lookup returns null, the Single fails with an ITEM_NOT_FOUND
                // AmityException and emits no post.
                post?.let {
                    Single.just(it)
                } ?: Single.error(
                    AmityException.create(
                        "Post not found", null, AmityError.ITEM_NOT_FOUND
                    )
                )

            }
    }
}
