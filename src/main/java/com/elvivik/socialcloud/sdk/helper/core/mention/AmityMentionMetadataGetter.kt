/*
 * Reads typed mentions from the metadata's "mentioned" array. Both getters share one filter that
 * keeps only object entries whose type key matches, then build one result per kept entry.
 */
package com.elvivik.socialcloud.sdk.helper.core.mention

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.google.gson.JsonObject

/**
 * Reads the mentions out of a metadata object whose "mentioned" array holds entries of the form
 * `{"type": "user", "userId": "...", "index": 0, "length": 5}` or `{"type": "channel", ...}`.
 */
class AmityMentionMetadataGetter(private val metadata: JsonObject) {

    fun getMentionedUsers(): List<AmityMentionMetadata.USER> {
        // An entry with a missing or JSON-null userId is dropped, so {"type":"user","index":3}
        // yields nothing.
        return mentionEntries(AmityMentionType.USER).mapNotNull { entry ->
            val userId = entry.get("userId")?.takeUnless { it.isJsonNull }?.asString
                ?: return@mapNotNull null
            AmityMentionMetadata.USER(userId, entry.intOf("index"), entry.intOf("length"))
        }
    }

    fun getMentionedChannels(): List<AmityMentionMetadata.CHANNEL> {
        return mentionEntries(AmityMentionType.CHANNEL).map { entry ->
            AmityMentionMetadata.CHANNEL(entry.intOf("index"), entry.intOf("length"))
        }
    }

    private fun mentionEntries(type: AmityMentionType): List<JsonObject> {
        val mentioned = metadata.get(MENTIONED_KEY)
        // A missing key or a non-array value gives an empty list rather than an error, and entries
        // with an unknown or missing type match neither getter.
        if (mentioned == null || !mentioned.isJsonArray) return emptyList()
        return mentioned.asJsonArray
            .filter { it.isJsonObject }
            .map { it.asJsonObject }
            .filter { AmityMentionType.enumOf(it.get("type")?.takeUnless { type -> type.isJsonNull }?.asString) == type }
    }

    private fun JsonObject.intOf(key: String): Int {
        // A missing or null number reads as 0, so {"type":"channel"} becomes CHANNEL(0, 0).
        return get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
    }

    private companion object {
        const val MENTIONED_KEY = "mentioned"
    }
}
