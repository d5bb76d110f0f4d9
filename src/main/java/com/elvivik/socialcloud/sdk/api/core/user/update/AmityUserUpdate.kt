/*
 * Collects profile changes for one user in a Builder, packs them into a UserUpdateOption at build
 * time, and sends that option with the user id to UpdateUserUseCase when apply is called. Fields
 * never set stay null in the option.
 */
package com.elvivik.socialcloud.sdk.api.core.user.update

import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import com.syvavia.ekosdk.internal.usecase.user.UpdateUserUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class AmityUserUpdate(userId: String, option: UserUpdateOption) {

    /**
     * Fixed by the constructor; nothing in this class reassigns them.
     */
    private var userId: String = userId
    private var option: UserUpdateOption = option


    /**
     * Each call runs a new use case with the same id and option.
     */
    fun apply(): Single<AmityUser> {
        return UpdateUserUseCase().execute(userId, option)
    }


    class Builder(private val userId: String) {

        private var displayName: String? = null
        /**
         * Only the private setters below write roles and permissions, so callers outside the
         * builder cannot set them.
         */
        private var roles: AmityRoles? = null
        private var permissions: AmityPermissions? = null
        private var metadata: JsonObject? = null
        private var avatarFileId: String? = null
        private var avatarCustomUrl: String? = null
        private var description: String? = null

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        // Roles are defined by the administrator, so they are not settable from outside
        private fun roles(roles: AmityRoles): Builder {
            this.roles = roles
            return this
        }

        // Permissions are defined by the administrator, so they are not settable from outside
        private fun permissions(permissions: AmityPermissions): Builder {
            this.permissions = permissions
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun avatar(avatar: AmityImage): Builder {
            // Only the image's file id is kept; the image object itself is not stored.
            this.avatarFileId = avatar.getFileId()
            return this
        }

        /**
         * Kept separately from avatarFileId; if both are set, both are passed to the option.
         */
        fun avatarCustomUrl(avatarCustomUrl: String): Builder {
            this.avatarCustomUrl = avatarCustomUrl
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun build(): AmityUserUpdate {
            // Arguments are positional, so their order must match UserUpdateOption's constructor.
            val option = UserUpdateOption(displayName, roles, permissions, metadata, avatarFileId, avatarCustomUrl, description)
            return AmityUserUpdate(userId, option)
        }
    }
}
