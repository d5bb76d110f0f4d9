/*
 * Shared fields of story-creation requests; subclasses supply dataType and data, while items and
 * metadata default to null.
 */
package com.elvivik.socialcloud.sdk.dto.social.story

import com.google.gson.JsonObject

abstract class CreateStoryRequest(
    val referenceId: String,
    val targetType: String,
    val targetId: String,
    val dataType: String,
    val data: JsonObject?,
    val items: List<JsonObject>? = null,
    val metadata: JsonObject? = null
)
