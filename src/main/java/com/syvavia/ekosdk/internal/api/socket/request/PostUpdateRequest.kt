/*
 * Post-update payload in which every field is nullable and defaults to null, so a caller can build
 * it with just the fields it fills in; data and metadata are raw Gson JsonObjects.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.google.gson.JsonObject

@Keep
internal data class PostUpdateRequest(
        val postId: String? = null,
        val data: JsonObject? = null,
        val metadata: JsonObject? = null,
        val mentionees: List<AmityMentioneeTarget>? = null,
        val attachments: List<AmityPostAttachment>? = null,
        val hashtags: List<String>? = null
)
