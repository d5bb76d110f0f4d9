package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * New content of a comment. Null fields are left out of the body.
 */
@Keep
data class CommentUpdateRequest(
    val commentId: String,
    val data: JsonObject?,
    val attachments: JsonArray?,
    val metadata: JsonObject?,
    val mentionees: List<AmityMentioneeTarget>?
)
