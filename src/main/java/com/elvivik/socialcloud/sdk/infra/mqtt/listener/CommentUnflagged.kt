/*
 * Comment unflag event handled by the shared comment persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentUnflagged : CommentEventListener() {
    override val eventName: String
        get() = "comment.unflagged"

}
