/*
 * Gives LiveObjectUseCase the post-specific pieces it asks for through three overrides: the
 * repository, the composition step and the tombstone type.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

/**
 * Binds the live-object flow to posts: fetched once, then followed in the cache, each emission
 * composed.
 */
internal class PostLiveObjectUseCase : LiveObjectUseCase<PostEntity, AmityPost>() {

    /**
     * A new PostRepository is made on each call.
     */
    override fun createRepository(): AmityObjectRepository<PostEntity, AmityPost> {
        return PostRepository()
    }

    /**
     * Each post goes through its own new PostComposerUseCase.
     */
    override fun composeModel(model: AmityPost): AmityPost {
        return PostComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.POST
    }
}
