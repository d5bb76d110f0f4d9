/*
 * Builds an AmityCommunity from a CommunityEntity and puts fixed defaults in place of nullable
 * columns, so callers get non-null names, flags and counts.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.syvavia.ekosdk.internal.entity.CommunityEntity

/**
 * Turns a cached community row into the public community. The creator, avatar, categories and
 * join request are attached later by CommunityComposerUseCase.
 */
internal class CommunityModelMapper : ModelMapper<CommunityEntity, AmityCommunity>() {

    /**
     * Null strings become "", null counts 0 and null flags false, except allowCommentInStory,
     * which defaults to true. path, channelId, avatarFileId, tags, metadata and the timestamps
     * pass through unchanged, and categoryIds is turned into a plain list.
     */
    override fun map(entity: CommunityEntity): AmityCommunity {
        return AmityCommunity(
            communityId = entity.communityId,
            path = entity.path,
            channelId = entity.channelId,
            creatorId = entity.userId ?: "",
            displayName = entity.displayName ?: "",
            description = entity.description ?: "",
            avatarFileId = entity.avatarFileId,
            isOfficial = entity.isOfficial ?: false,
            isPublic = entity.isPublic ?: false,
            onlyAdminCanPost = entity.onlyAdminCanPost ?: false,
            tags = entity.tags,
            metadata = entity.metadata,
            postsCount = entity.postsCount ?: 0,
            membersCount = entity.membersCount ?: 0,
            isJoined = entity.isJoined ?: false,
            isDeleted = entity.isDeleted ?: false,
            needApprovalOnPostCreation = entity.needApprovalOnPostCreation ?: false,
            allowCommentInStory = entity.allowCommentInStory ?: true,
            isDiscoverable = entity.isDiscoverable ?: false,
            requiresJoinApproval = entity.requiresJoinApproval ?: false,
            categoryIds = entity.categoryIds.toList(),
            editedAt = entity.editedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
