/*
 * Builds a video story-creation request with data type "video" and a JSON data object that holds
 * only the file id.
 */
package com.elvivik.socialcloud.sdk.dto.social.story

import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.google.gson.JsonObject

class CreateVideoStoryRequest(
    referenceId: String,
    targetType: String,
    targetId: String,
    fileId: String,
    storyItems: List<AmityStoryItem>,
    metadata: JsonObject?,
) : CreateStoryRequest(
    referenceId = referenceId,
    targetType = targetType,
    targetId = targetId,
    dataType = "video",
    data = JsonObject().apply {
        /**
         * Unlike the image request, no display mode is added here.
         */
        addProperty("fileId", fileId)
    },
    items = storyItems.map { it.payload },
    metadata = metadata
)
