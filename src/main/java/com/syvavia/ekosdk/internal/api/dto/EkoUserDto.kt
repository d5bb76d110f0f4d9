package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.EkoFlag
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A user as the server sends it. The public id is userId; "_id" is kept as mid. isGlobalBan,
 * isDeleted and isBrand stay null when the payload leaves them out.
 */
data class EkoUserDto(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("_id")
    val mid: String = "",
    @SerializedName("path")
    val path: String = "",
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("roles")
    val roles: AmityRoles? = null,
    @SerializedName("permissions")
    val permissions: AmityPermissions? = null,
    @SerializedName("avatarFileId")
    val avatarFileId: String? = null,
    @SerializedName("avatarCustomUrl")
    val avatarCustomUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("flagCount")
    val flagCount: Int = 0,
    @SerializedName("hashFlag")
    val flag: EkoFlag? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("isGlobalBan")
    val isGlobalBan: Boolean? = null,
    @SerializedName("isDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("isBrand")
    val isBrand: Boolean? = null
) : EkoObjectDto()
