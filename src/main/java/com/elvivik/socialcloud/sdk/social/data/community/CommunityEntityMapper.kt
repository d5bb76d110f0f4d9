/*
 * Copies each EkoCommunityDto field onto a new CommunityEntity. Tags and category ids are wrapped
 * in their own types, and a few nulls become empty values; all other nulls are copied as they are.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.EkoCategoryIds
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.entity.CommunityEntity

/**
 * Turns server communities into cache rows, one for one and in order.
 */
internal class CommunityEntityMapper : EntityMapper<EkoCommunityDto, CommunityEntity>() {

    /**
     * Output size and order match the input; an empty list gives an empty list.
     */
    override fun map(list: List<EkoCommunityDto>): List<CommunityEntity> {
        return list.map { map(it) }
    }

    /**
     * Each call starts from a fresh entity, so no field carries over from one community to the
     * next.
     */
    private fun map(dto: EkoCommunityDto): CommunityEntity {
        return CommunityEntity().apply {
            // A null id keeps whatever value the new entity already holds.
            communityId = dto.communityId ?: communityId
            // mid and path become "" when missing instead of null.
            mid = dto.mid ?: ""
            path = dto.path ?: ""
            channelId = dto.channelId
            userId = dto.userId
            displayName = dto.displayName
            description = dto.description
            avatarFileId = dto.avatarFileId
            isOfficial = dto.isOfficial
            isPublic = dto.isPublic
            onlyAdminCanPost = dto.onlyAdminCanPost
            // Null tags become an empty AmityTags rather than null; category ids are handled the
            // same way below.
            tags = AmityTags(dto.tags ?: emptyList())
            metadata = dto.metadata
            postsCount = dto.postsCount
            membersCount = dto.membersCount
            // The dto's joined flag is stored as isJoined.
            isJoined = dto.joined
            isDeleted = dto.isDeleted
            needApprovalOnPostCreation = dto.needApprovalOnPostCreation
            allowCommentInStory = dto.allowCommentInStory
            editedAt = dto.editedAt
            isDiscoverable = dto.isDiscoverable
            requiresJoinApproval = dto.requiresJoinApproval
            categoryIds = EkoCategoryIds(dto.categoryIds ?: emptyList())
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
