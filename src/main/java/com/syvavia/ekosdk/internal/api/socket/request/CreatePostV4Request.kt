/*
 * Fields for creating a post on a target named by type and id, plus JSON data, attachments,
 * mentions and hashtags.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.google.gson.JsonObject

/**
 * All fields default to null, so any subset may be passed.
 */
internal data class CreatePostV4Request(
        val targetType: String? = null,
        val targetId: String? = null,
        val data: JsonObject? = null,
        val dataType: String? = null,
        val attachments: List<AmityPostAttachment>? = null,
        val metadata: JsonObject? = null,
        val mentionees: List<AmityMentioneeTarget>? = null,
        val hashtags: List<String>? = null
)
