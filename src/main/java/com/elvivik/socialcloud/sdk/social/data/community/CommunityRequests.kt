package com.elvivik.socialcloud.sdk.social.data.community

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Story settings as the server takes them.
 */
internal data class CommunityStorySettingsRequest(
    @SerializedName("allowComment")
    val allowComment: Boolean
)

/**
 * Body of a community creation. Null fields are left out of the JSON, so the server applies its
 * defaults for them.
 */
internal data class CommunityCreateRequest(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("categoryIds")
    val categoryIds: List<String>? = null,
    @SerializedName("isPublic")
    val isPublic: Boolean? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("userIds")
    val userIds: List<String>? = null,
    @SerializedName("avatarFileId")
    val avatarFileId: String? = null,
    @SerializedName("needApprovalOnPostCreation")
    val needApprovalOnPostCreation: Boolean? = null,
    @SerializedName("onlyAdminCanPost")
    val onlyAdminCanPost: Boolean? = null,
    @SerializedName("storySettings")
    val storySettings: CommunityStorySettingsRequest? = null,
    @SerializedName("isDiscoverable")
    val isDiscoverable: Boolean? = null,
    @SerializedName("requiresJoinApproval")
    val requiresJoinApproval: Boolean? = null
)

/**
 * Body of a community update; only the non-null fields change.
 */
internal data class CommunityUpdateRequest(
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("categoryIds")
    val categoryIds: List<String>? = null,
    @SerializedName("isPublic")
    val isPublic: Boolean? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("avatarFileId")
    val avatarFileId: String? = null,
    @SerializedName("needApprovalOnPostCreation")
    val needApprovalOnPostCreation: Boolean? = null,
    @SerializedName("onlyAdminCanPost")
    val onlyAdminCanPost: Boolean? = null,
    @SerializedName("storySettings")
    val storySettings: CommunityStorySettingsRequest? = null,
    @SerializedName("isDiscoverable")
    val isDiscoverable: Boolean? = null,
    @SerializedName("requiresJoinApproval")
    val requiresJoinApproval: Boolean? = null
)

/**
 * Body naming the user a join request belongs to.
 */
internal data class CommunityJoinRequestUserRequest(
    @SerializedName("userId")
    val userId: String
)
