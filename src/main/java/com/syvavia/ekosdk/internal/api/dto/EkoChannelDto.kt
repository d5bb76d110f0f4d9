package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A channel as the server sends it: channelId is the public id, "_id" the internal one. The
 * counters default to 0 and the flags to false when the payload leaves them out.
 */
data class EkoChannelDto(
    @SerializedName("channelId")
    val channelId: String = "",
    @SerializedName("_id")
    val internalChannelId: String? = null,
    @SerializedName("type")
    val channelType: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("avatarFileId")
    val avatarFileId: String? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("tags")
    val tags: AmityTags? = null,
    @SerializedName("memberCount")
    val memberCount: Int = 0,
    @SerializedName("moderatorMemberCount")
    val moderatorMemberCount: Int = 0,
    @SerializedName("messageCount")
    val messageCount: Int = 0,
    @SerializedName("isRateLimited")
    val isRateLimited: Boolean = false,
    @SerializedName("isMuted")
    val isMuted: Boolean = false,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("isPublic")
    val isPublic: Boolean = false,
    @SerializedName("lastActivity")
    val lastActivity: DateTime? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("messagePreviewId")
    val messagePreviewId: String? = null,
    @SerializedName("attachedToPostId")
    val attachedToPostId: String? = null,
    @SerializedName("attachedToVideoStreamId")
    val attachedToVideoStreamId: String? = null
) : EkoObjectDto()
