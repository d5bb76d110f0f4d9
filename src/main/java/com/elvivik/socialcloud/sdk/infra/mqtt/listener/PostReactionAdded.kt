/*
 * Handles "post.addReaction" by tagging the reactor as an "add" before the default post
 * persistence, so the persisted payload carries the tag.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

class PostReactionAdded : PostEventListener() {

    override val eventName: String get() {
        return "post.addReaction"
    }

    override fun processEvent(dto: EkoPostQueryDto) {
        dto.reactor?.eventName = "add"
        super.processEvent(dto)
    }
}
