/*
 * Describes a post as read from JSON by Gson, with each field bound to its key by @SerializedName.
 * It carries ids, target and feed routing, reaction and comment counters, moderation flags,
 * mentions, hashtags, and the raw content payload. The path, data and metadata fields are private,
 * so callers read them only through accessors that turn missing or oddly shaped values into an
 * empty string or null.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.syvavia.ekosdk.EkoFlag
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

internal data class EkoPostDto(
    @SerializedName("postId") val postId: String,
    @SerializedName("_id") val mid: String,
    @SerializedName("path") private val path: String? = null,
    @SerializedName("feedId") val feedId: String? = null,
    @SerializedName("structureType") val structureType: String? = null,
    @SerializedName("parentPostId") val parentPostId: String? = null,
    @SerializedName("postedUserId") var postedUserId: String,
    @SerializedName("sharedUserId") val sharedUserId: String? = null,
    @SerializedName("dataType") val dataType: String,
    @SerializedName("data") private val data: JsonElement? = null,
    @SerializedName("metadata") private val metadata: JsonElement? = null,
    @SerializedName("sharedCount") val sharedCount: Int = 0,
    @SerializedName("targetType") var targetType: String,
    @SerializedName("targetId") var targetId: String,

    @SerializedName("reactions") val reactions: AmityReactionMap? = null,
    @SerializedName("reactionsCount") val reactionCount: Int = 0,
    @SerializedName("myReactions") val myReactions: List<String>? = null,
    @SerializedName("latestReaction") val latestReaction: EkoReactorDto? = null,
    @SerializedName("commentsCount") val commentsCount: Int = 0,
    @SerializedName("flagCount") val flagCount: Int = 0,
    @SerializedName("hashFlag") val flag: EkoFlag? = null,
    @SerializedName("children") val children: List<String>,
    @SerializedName("isDeleted") val deleted: Boolean,
    @SerializedName("editedAt") val editedAt: DateTime? = null,
    @SerializedName("feedType") var feedType: String,
    @SerializedName("mentionees") var mentionees: List<EkoMentioneesDto>? = null,
    @SerializedName("impression") val impression: Int = 0,
    @SerializedName("reach") val reach: Int = 0,
    @SerializedName("hashtags") val hashtags: List<String>? = null,
    @SerializedName("pii") val pii: List<EkoPiiDto>? = null

) : EkoObjectDto() {
    // A path that is absent or JSON null comes back as an empty string, so callers never get null
    // here.
    fun getPath(): String {
        return path ?: ""
    }

    // Returns null for an array or a primitive such as "text", because calling asJsonObject on
    // those would throw.
    fun getData(): JsonObject? {
        return when {
            data != null && data.isJsonObject -> data.asJsonObject
            else -> null
        }
    }

    // Applies the same object-only check as getData, so metadata sent as a string yields null.
    fun getMetadata(): JsonObject? {
        return when {
            metadata != null && metadata.isJsonObject -> metadata.asJsonObject
            else -> null
        }
    }
}
