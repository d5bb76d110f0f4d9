package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

class CommentReactionRemoved : CommentEventListener() {
    override val eventName: String
        get() = "comment.removeReaction"

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        // Mark the reactor event as a removed reaction before persisting
        dto.reactor?.eventName =
            "remove"
        // The tag must be set before super persists the payload. A null reactor stays untagged.
        super.processEvent(dto)
    }
}
