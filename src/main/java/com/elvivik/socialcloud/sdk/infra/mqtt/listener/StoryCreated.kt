package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto

class StoryCreated : StoryEventListener() {
    override val eventName: String
        get() = "story.created"

    /**
     * A new story cannot be stored locally yet, so every payload is processed.
     */
    override fun shouldProcessEvent(dto: StoryQueryDto): Boolean {
        return true
    }
}
