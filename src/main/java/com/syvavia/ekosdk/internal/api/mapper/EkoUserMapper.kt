/*
 * Maps user DTOs to user entities and decides which of two copies to keep on save. The incoming
 * copy wins unless the disk copy is strictly newer, and the whole object is chosen rather than
 * merged field by field.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto

internal interface EkoUserMapper : EkoObjectMapper<EkoUserDto, UserEntity> {

    override fun map(dto: EkoUserDto): UserEntity {
        return UserEntity().apply {
            userId = dto.userId
            mid = dto.mid
            path = dto.path
            displayName = dto.displayName
            roles = dto.roles
            permissions = dto.permissions
            avatarFileId = dto.avatarFileId
            avatarCustomUrl = dto.avatarCustomUrl
            description = dto.description

            flagCount = dto.flagCount
            metadata = dto.metadata

            // isGlobalBan and deleted change only when the DTO supplies them. Because map always
            // builds a fresh entity, the fallback is the UserEntity default, not the stored value.
            if (dto.isGlobalBan != null) {
                isGlobalBan = dto.isGlobalBan!!
            }
            if (dto.isDeleted != null) {
                deleted = dto.isDeleted!!
            }
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }

    override fun update(
        objectOnDisk: UserEntity,
        objectToSave: UserEntity
    ): UserEntity {
        // Example: disk 10:00 and incoming 10:00 returns incoming; incoming 09:59 keeps the disk
        // copy untouched.
        return when {
            objectToSave.updatedAt.isAfter(objectOnDisk.updatedAt) ||
                    objectToSave.updatedAt.isEqual(objectOnDisk.updatedAt) -> objectToSave
            else -> objectOnDisk
        }
    }

    companion object {
        val MAPPER: EkoUserMapper = object : EkoUserMapper {}
    }
}
