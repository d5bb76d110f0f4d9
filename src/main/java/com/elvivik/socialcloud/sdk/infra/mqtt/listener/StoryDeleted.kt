package com.elvivik.socialcloud.sdk.infra.mqtt.listener

/**
 * Uses the base rule; the payload carries the story marked deleted, which the persister stores.
 */
class StoryDeleted : StoryEventListener() {
    override val eventName: String
        get() = "story.deleted"
}
