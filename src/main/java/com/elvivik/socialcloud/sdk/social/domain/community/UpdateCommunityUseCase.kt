/*
 * Checks the community id, then forwards every change to CommunityRepository.updateCommunity. The
 * Single it returns is mapped through CommunityComposerUseCase.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityStorySettings
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * Sends a community update; null fields are left unchanged. The updated community is composed.
 */
class UpdateCommunityUseCase {
    /**
     * Unlike creation, userIds are not accepted. Every field except communityId is nullable, and
     * the two trailing flags default to null so callers may omit them.
     */
    fun execute(
        communityId: String,
        displayName: String?,
        description: String?,
        categoryIds: List<String>?,
        isPublic: Boolean?,
        metadata: JsonObject?,
        avatarFileId: String?,
        needApprovalOnPostCreation: Boolean?,
        onlyAdminCanPost: Boolean?,
        storySettings: AmityCommunityStorySettings?,
        isDiscoverable: Boolean? = null,
        requiresJoinApproval: Boolean? = null
    ): Single<AmityCommunity> {
        // Validation happens at call time, ahead of creating the repository.
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        // Arguments go by position and many share the types String? or Boolean?. Reordering here
        // or in updateCommunity would compile while updating the wrong fields.
        return CommunityRepository()
            .updateCommunity(
                communityId,
                displayName,
                description,
                categoryIds,
                isPublic,
                metadata,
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
