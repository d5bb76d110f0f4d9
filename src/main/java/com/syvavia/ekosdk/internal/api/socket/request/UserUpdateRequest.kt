package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.JsonObject

/**
 * Changes of the current user. Null fields are left out of the body, so they stay as they are.
 */
@Keep
data class UserUpdateRequest(
    val userId: String,
    val displayName: String? = null,
    val roles: AmityRoles? = null,
    val metadata: JsonObject? = null,
    val avatarFileId: String? = null,
    val avatarCustomUrl: String? = null,
    val description: String? = null
)
