/*
 * Comment deletion, persisted through the shared comment handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentDeleted : CommentEventListener() {
    override val eventName: String
        get() = "comment.deleted"
}
