/*
 * Streams the latest post for a target by passing the arguments to a new PostRepository; the
 * result is returned without any composing step.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Flowable

class PostReactorUseCase {

    fun execute(
        targetType: AmityPost.TargetType,
        targetId: String,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int = 0,
        feedType: AmityFeedType? = null
    ): Flowable<AmityPost> {
        return PostRepository()
            .getLatestPost(
                targetId,
                targetType.apiKey,
                isDeleted,
                dataTypes,
                feedType,
                includeMixedStructure,
                dynamicQueryStreamKeyCreator,
                nonce
            )

    }
}
