/*
 * Turns server user DTOs into Room UserEntity rows field by field; the list overload sends each
 * element through the private single-item mapper.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto

class UserEntityMapper : EntityMapper<EkoUserDto, UserEntity>() {

    /**
     * Keeps order and length; an empty list maps to an empty list.
     */
    override fun map(list: List<EkoUserDto>): List<UserEntity> {
        // Each element is mapped to a new UserEntity; nothing is reused.
        return list.map { map(it) }
    }

    private fun map(dto: EkoUserDto): UserEntity {
        return UserEntity().apply {
            userId = dto.userId
            mid = dto.mid ?: ""
            // A null mid or path becomes an empty string, so code that splits the path, such as
            // currentNetworkId, never receives null from this mapper.
            path = dto.path ?: ""
            displayName = dto.displayName
            roles = dto.roles
            permissions = dto.permissions
            avatarFileId = dto.avatarFileId
            avatarCustomUrl = dto.avatarCustomUrl
            description = dto.description
            flagCount = dto.flagCount
            metadata = dto.metadata
            // A missing flag leaves the entity's default in place.
            dto.isGlobalBan?.let { isGlobalBan = it }
            dto.isDeleted?.let { isDeleted = it }
            dto.isBrand?.let { isBrand = it }
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
