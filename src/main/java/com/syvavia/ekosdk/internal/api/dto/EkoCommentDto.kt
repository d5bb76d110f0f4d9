package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.syvavia.ekosdk.EkoFlag
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A comment as the server sends it. referenceType/referenceId name the post, story or content it
 * belongs to; parentId and rootId place a reply in its thread; segmentNumber orders the comments
 * of one reference.
 */
data class EkoCommentDto(
    @SerializedName("commentId")
    val commentId: String = "",
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("parentId")
    val parentId: String? = null,
    @SerializedName("rootId")
    val rootId: String? = null,
    @SerializedName("dataType")
    val dataType: String? = null,
    @SerializedName("dataTypes")
    val dataTypes: List<String>? = null,
    @SerializedName("data")
    val data: JsonObject? = null,
    @SerializedName("attachments")
    val attachments: JsonArray? = null,
    @SerializedName("metadata")
    val metadata: JsonObject? = null,
    @SerializedName("childrenNumber")
    val childrenNumber: Int = 0,
    @SerializedName("children")
    val children: List<String>? = null,
    @SerializedName("flagCount")
    val flagCount: Int = 0,
    @SerializedName("hashFlag")
    val flag: EkoFlag? = null,
    @SerializedName("reactions")
    val reactions: AmityReactionMap? = null,
    @SerializedName("reactionsCount")
    val reactionCount: Int = 0,
    @SerializedName("myReactions")
    val myReactions: List<String>? = null,
    @SerializedName("isDeleted")
    val isDeleted: Boolean = false,
    @SerializedName("editedAt")
    val editedAt: DateTime? = null,
    @SerializedName("segmentNumber")
    val segmentNumber: Int = 0,
    @SerializedName("mentionees")
    val mentionees: List<EkoMentioneesDto>? = null,
    @SerializedName("targetType")
    val targetType: String? = null,
    @SerializedName("targetId")
    val targetId: String? = null,
    @SerializedName("pii")
    val pii: List<EkoPiiDto>? = null
) : EkoObjectDto()
