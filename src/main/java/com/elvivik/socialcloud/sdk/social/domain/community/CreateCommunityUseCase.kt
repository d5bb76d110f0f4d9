/*
 * Passes a new community's settings straight to CommunityRepository.createCommunity. The Single it
 * returns is mapped through CommunityComposerUseCase, so subscribers get the composed community.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Creates a community; the created community is composed.
 */
class CreateCommunityUseCase {
    /**
     * Only displayName is non-null. The two trailing flags default to null so callers may leave
     * them out, and nothing is validated here.
     */
    fun execute(
        displayName: String,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        userIds: List<String>?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean? = null,
        requiresJoinApproval: Boolean? = null
    ): Single<AmityCommunity> {
        // Arguments go by position and several share the type Boolean?, so swapping two of them
        // would still compile while sending each value to the wrong setting.
        return CommunityRepository()
            .createCommunity(
                displayName,
                description,
                categoryIds,
                isPublic,
                metadata,
                userIds,
                avatarFileId,
                needApprovalOnPostCreation,
                onlyAdminCanPost,
                storySettings,
                isDiscoverable,
                requiresJoinApproval
            )
            .map { CommunityComposerUseCase().execute(it) }
    }
}
