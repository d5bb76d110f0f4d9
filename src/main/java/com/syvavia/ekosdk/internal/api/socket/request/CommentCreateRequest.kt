package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Creates a comment, or a reply when parentId is set. commentId is the id chosen on the device,
 * so the comment keeps the same id it had while being created locally.
 */
@Keep
data class CommentCreateRequest(
    val commentId: String?,
    val referenceType: String,
    val referenceId: String,
    val parentId: String?,
    val data: JsonObject?,
    val attachments: JsonArray?,
    val metadata: JsonObject?,
    val mentionees: List<AmityMentioneeTarget>?
)
