/*
 * Converts a stored UserEntity into the public AmityUser, copying most fields as they are and
 * taking isDeactivated from isDeleted. Nulls get fallbacks: a missing description becomes an empty
 * string, and a missing createdAt or updatedAt becomes the current time, so an unset timestamp can
 * differ between mappings of the same entity.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import org.joda.time.DateTime

class UserModelMapper : ModelMapper<UserEntity, AmityUser>() {

    override fun map(entity: UserEntity): AmityUser {
        return AmityUser(
            entity.mid,
            entity.userId,
            entity.displayName,
            entity.roles,
            entity.flagCount,
            entity.metadata,
            entity.avatarFileId,
            avatarCustomUrl = entity.avatarCustomUrl,
            description = entity.description ?: "",
            createdAt = entity.createdAt ?: DateTime.now(),
            updatedAt = entity.updatedAt ?: DateTime.now(),
            isGlobalBanned = entity.isGlobalBan,
            isDeactivated = entity.isDeleted,
            isBrand = entity.isBrand,
            path = entity.path,
            lastHeartbeat = entity.lastHeartbeat
        )
    }
}
