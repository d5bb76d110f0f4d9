/*
 * Builds an image story-creation request with data type "image", a JSON data object holding the
 * file id and display mode, and the items' payloads.
 */
package com.elvivik.socialcloud.sdk.dto.social.story

import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryImageDisplayMode
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.google.gson.JsonObject

class CreateImageStoryRequest(
    referenceId: String,
    targetType: String,
    targetId: String,
    fileId: String,
    storyItems: List<AmityStoryItem>,
    metadata: JsonObject?,
    imageDisplayMode: AmityStoryImageDisplayMode,
) : CreateStoryRequest(
    referenceId = referenceId,
    targetType = targetType,
    targetId = targetId,
    dataType = "image",
    data = JsonObject().apply {
        addProperty("fileId", fileId)
        /**
         * Stores the display mode's apiKey string, not the enum name, in the data object.
         */
        addProperty("imageDisplayMode", imageDisplayMode.apiKey)
    },
    items = storyItems.map { it.payload },
    metadata = metadata
)
