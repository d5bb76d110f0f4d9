package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A community as the server sends it; "_id" is kept as mid. joined is a var, so an event listener
 * can clear it when the current user left or was removed before the community is persisted.
 */
data class EkoCommunityDto(
    @SerializedName("communityId")
    val communityId: String? = null,
    @SerializedName("_id")
    val mid: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("avatarFileId")
    val avatarFileId: String? = null,
    @SerializedName("isOfficial")
    val isOfficial: Boolean = false,
    @SerializedName("isPublic")
    val isPublic: Boolean = false,
    @SerializedName("onlyAdminCanPost")
    val onlyAdminCanPost: Boolean = false,
    @SerializedName("tags")
    val tags: AmityTags? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("postsCount")
    val postsCount: Int = 0,
    @SerializedName("membersCount")
    val membersCount: Int = 0,
    @SerializedName("isJoined")
    var joined: Boolean = false,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("needApprovalOnPostCreation")
    val needApprovalOnPostCreation: Boolean = false,
    @SerializedName("allowCommentInStory")
    val allowCommentInStory: Boolean = false,
    @SerializedName("isDiscoverable")
    val isDiscoverable: Boolean = true,
    @SerializedName("requiresJoinApproval")
    val requiresJoinApproval: Boolean = false,
    @SerializedName("editedAt")
    val editedAt: DateTime? = null,
    @SerializedName("categoryIds")
    val categoryIds: List<String>? = null
) : EkoObjectDto()
