/*
 * Comment flag event handled by the shared comment persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentFlagged : CommentEventListener() {
    override val eventName: String
        get() = "comment.flagged"
}
