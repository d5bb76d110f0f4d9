package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.annotations.SerializedName

/**
 * One user's membership of a channel. membership is the server's state string ("member",
 * "banned", "none", ...); the segments say how far the user has read and where the last mention
 * to the user was.
 */
data class EkoChannelMembershipDto(
    @SerializedName("channelId")
    val channelId: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("membership")
    val membership: String? = null,
    @SerializedName("readToSegment")
    val readToSegment: Int = 0,
    @SerializedName("lastMentionedSegment")
    val lastMentionedSegment: Int = 0,
    @SerializedName("isMuted")
    val isMuted: Boolean = false,
    @SerializedName("isBanned")
    val isBanned: Boolean = false,
    @SerializedName("roles")
    val roles: AmityRoles? = null,
    @SerializedName("permissions")
    val permissions: AmityPermissions? = null
) : EkoObjectDto()
