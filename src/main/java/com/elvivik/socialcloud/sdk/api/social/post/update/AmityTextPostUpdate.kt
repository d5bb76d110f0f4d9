package com.elvivik.socialcloud.sdk.api.social.post.update

import com.google.gson.JsonObject

/**
 * Edit of a text post: the text, metadata and mentioned users.
 */
class AmityTextPostUpdate internal constructor(
    postId: String,
    private val text: String?,
    metadata: JsonObject?,
    mentionees: List<String>?
) : AmityLegacyPostUpdate(postId, metadata, mentionees, null) {

    /**
     * A null text leaves the key out, so the text is kept as it is.
     */
    override fun getData(): JsonObject = JsonObject().apply {
        text?.let { addProperty("text", it) }
    }

    class Builder(private val postId: String) : AmityLegacyPostUpdate.Builder(postId) {
        private var text: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<String>? = null

        override fun text(text: String?): Builder = apply { this.text = text }

        override fun metadata(metadata: JsonObject): Builder = apply { this.metadata = metadata }

        override fun mentionUsers(userIds: List<String>): Builder = apply { this.mentionees = userIds }

        override fun build(): AmityTextPostUpdate = AmityTextPostUpdate(postId, text, metadata, mentionees)
    }
}
