/*
 * Maps "post.declined" onto the default post handling, which persists only locally cached posts.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class PostDeclined : PostEventListener() {

    override val eventName: String get() {
        return "post.declined"
    }
}
