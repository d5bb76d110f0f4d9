/*
 * Handles comment creation and accepts every event, since a new comment cannot already be stored
 * locally.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

class CommentCreated : CommentEventListener() {
    override val eventName: String
        get() = "comment.created"

    override fun shouldProcessEvent(dto: EkoCommentAndUserListDto): Boolean {
        // NOTE: bypass the should process event check.
        return true
    }
}
