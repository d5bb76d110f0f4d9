/*
 * Serves as the single entry point for the social features, handing out repositories and the
 * social settings stream. Each factory call constructs a new repository with no arguments, so
 * callers get independent instances, and this object caches or shares nothing itself.
 */
package com.elvivik.socialcloud.sdk.api.social

import com.elvivik.socialcloud.sdk.api.social.comment.AmityCommentRepository
import com.elvivik.socialcloud.sdk.api.social.community.AmityCommunityRepository
import com.elvivik.socialcloud.sdk.api.social.poll.AmityPollRepository
import com.elvivik.socialcloud.sdk.api.social.post.AmityFeedRepository
import com.elvivik.socialcloud.sdk.api.social.post.AmityPostRepository
import com.elvivik.socialcloud.sdk.api.social.story.AmityStoryRepository
import com.elvivik.socialcloud.sdk.model.chat.settings.AmitySocialSettings
import com.syvavia.ekosdk.internal.usecase.user.GetSocialSettingsUseCase
import io.reactivex.rxjava3.core.Flowable

object AmitySocialClient {

    fun newFeedRepository(): AmityFeedRepository = AmityFeedRepository()

    fun newCommunityRepository(): AmityCommunityRepository = AmityCommunityRepository()

    fun newCommentRepository(): AmityCommentRepository = AmityCommentRepository()

    fun newPostRepository(): AmityPostRepository = AmityPostRepository()

    fun newPollRepository(): AmityPollRepository = AmityPollRepository()

    fun newStoryRepository(): AmityStoryRepository = AmityStoryRepository()


    /**
     * Creates a new GetSocialSettingsUseCase on every call and returns its Flowable directly, so
     * each caller gets its own stream.
     */
    fun getSettings(): Flowable<AmitySocialSettings> {
        return GetSocialSettingsUseCase().execute()
    }
}
