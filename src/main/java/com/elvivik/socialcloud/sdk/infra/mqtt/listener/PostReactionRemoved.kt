package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

class PostReactionRemoved : PostEventListener() {
    override val eventName: String
        get() = "post.removeReaction"

    override fun processEvent(dto: EkoPostQueryDto) {
        // Tags the reactor as a removal before the base persist runs.
        dto.reactor?.eventName = "remove"
        super.processEvent(dto)
    }
}
