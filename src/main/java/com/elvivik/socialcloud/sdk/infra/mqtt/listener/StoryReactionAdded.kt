package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto

class StoryReactionAdded : StoryEventListener() {
    override val eventName: String
        get() = "story.reactionAdded"

    override fun processEvent(dto: StoryQueryDto) {
        // Tags the reactors as additions before the base persist runs.
        dto.reactions?.forEach { it.eventName = "add" }
        super.processEvent(dto)
    }
}
