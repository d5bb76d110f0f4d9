package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto

class StoryReactionRemoved : StoryEventListener() {
    override val eventName: String
        get() = "story.reactionRemoved"

    override fun processEvent(dto: StoryQueryDto) {
        // Tags the reactors as removals before the base persist runs.
        dto.reactions?.forEach { it.eventName = "remove" }
        super.processEvent(dto)
    }
}
