package com.elvivik.socialcloud.sdk.model.core.user

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.JsonObject

/**
 * The fields of a user update; a null field is not changed.
 */
class UserUpdateOption(
    val displayName: String? = null,
    val roles: AmityRoles? = null,
    val permissions: AmityPermissions? = null,
    val metadata: JsonObject? = null,
    val avatarFileId: String? = null,
    val avatarCustomUrl: String? = null,
    val description: String? = null
)
