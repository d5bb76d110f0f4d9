/*
 * Comment update event handled by the shared comment persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentUpdated : CommentEventListener() {
    override val eventName: String
        get() = "comment.updated"
}
