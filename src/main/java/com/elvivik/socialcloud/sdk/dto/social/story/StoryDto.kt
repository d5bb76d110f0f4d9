package com.elvivik.socialcloud.sdk.dto.social.story

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.syvavia.ekosdk.internal.api.dto.EkoObjectDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/** Represent to any kind of Amity Story */
data class StoryDto(
    val storyId: String?,
    val referenceId: String?,
    val path: String?,
    val creatorId: String?,
    val creatorPublicId: String?,
    val targetId: String?,
    val targetPublicId: String?,
    val targetType: String?,
    val dataType: String?,
    val data: JsonObject?,
    val metadata: JsonObject?,
    val items: JsonArray?,
    val flagCount: Int?,
    val commentsCount: Int?,
    val reactionsCount: Int?,
    val isDeleted: Boolean?,
    val myReactions: List<String>?,
    val reactions: AmityReactionMap?,
    val impression: Int?,
    val reach: Int?,
    val expiresAt: DateTime?
) : EkoObjectDto()
