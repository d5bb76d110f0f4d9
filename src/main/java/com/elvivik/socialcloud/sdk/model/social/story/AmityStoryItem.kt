package com.elvivik.socialcloud.sdk.model.social.story

import com.google.gson.JsonObject

/**
 * An interactive item placed on a story. payload is the item as it is sent to and stored from the
 * server: `{"type": ..., "data": {...}}`.
 */
sealed class AmityStoryItem(val type: String) {

    abstract val payload: JsonObject

    /**
     * A link shown on the story, with an optional text in place of the url.
     */
    class HYPERLINK(val url: String, val customText: String? = null) : AmityStoryItem(TYPE_HYPERLINK) {
        override val payload: JsonObject
            get() = JsonObject().apply {
                addProperty("type", type)
                add("data", JsonObject().apply {
                    addProperty("url", url)
                    customText?.let { addProperty("customText", it) }
                })
            }
    }

    /**
     * An item of a kind this SDK does not know; its payload is kept as it came.
     */
    class UNKNOWN(override val payload: JsonObject) : AmityStoryItem(payload.get("type")?.takeUnless { it.isJsonNull }?.asString ?: "")

    companion object {
        private const val TYPE_HYPERLINK = "hyperlink"

        /**
         * Reads an item back from its stored payload.
         */
        internal fun from(payload: JsonObject): AmityStoryItem {
            val type = payload.get("type")?.takeUnless { it.isJsonNull }?.asString
            val data = payload.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            val url = data?.get("url")?.takeUnless { it.isJsonNull }?.asString
            return if (type == TYPE_HYPERLINK && url != null) {
                HYPERLINK(url, data.get("customText")?.takeUnless { it.isJsonNull }?.asString)
            } else {
                UNKNOWN(payload)
            }
        }
    }
}
