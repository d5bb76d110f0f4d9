package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

class CommentReactionAdded : CommentEventListener() {
    override val eventName: String
        get() = "comment.addReaction"

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        // Mark the reactor event as an added reaction before persisting
        dto.reactor?.eventName =
            "add"
        // The tag must be set before super persists the payload. A null reactor stays untagged.
        super.processEvent(dto)
    }
}
