/*
 * Fills in the derived fields of a community in place and returns the same instance: its creator
 * user, avatar image, categories and join request. Each lookup goes through its own use case,
 * created anew on each call.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.domain.category.get.CategoryGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.joinrequest.JoinRequestGetUseCase

class CommunityComposerUseCase: ComposerUseCase() {

    fun execute(community: AmityCommunity): AmityCommunity {

        // The creator is set only when the lookup returns non-null, so any earlier value is kept
        // on a miss.
        UserGetUseCase().execute(community.creatorId)?.let { community.user = it }

        // The image lookup is skipped when avatarFileId is null, and a null image leaves
        // avatarImage unchanged.
        community.avatarFileId?.let { ImageGetUseCase().execute(it) }?.let { community.avatarImage = it }

        // Categories are always assigned, whatever the lookup returns.
        CategoryGetUseCase().execute(community.categoryIds).let { community.categories = it }
        addJoinRequest(community)

        return community
    }

    /**
     * The join request is assigned without a null check, so any earlier value is replaced.
     */
    private fun addJoinRequest(community: AmityCommunity) {
        community.joinRequest = JoinRequestGetUseCase().execute(community.communityId)
    }
}
