package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One user's membership of a community. communityMembership is the server's state string
 * ("member", "none", ...) and is null when the payload leaves it out.
 */
data class EkoCommunityMembershipDto(
    @SerializedName("communityId")
    val communityId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("communityMembership")
    val communityMembership: String? = null,
    @SerializedName("isBanned")
    val isBanned: Boolean = false,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("roles")
    val roles: AmityRoles? = null,
    @SerializedName("permissions")
    val permissions: AmityPermissions? = null
) : EkoObjectDto()
