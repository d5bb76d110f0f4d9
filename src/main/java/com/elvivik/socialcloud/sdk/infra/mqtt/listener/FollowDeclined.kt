/*
 * Maps "follow.requestDeclined" onto the shared follow event persistence behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowDeclined : FollowEventListener() {
    override val eventName: String
        get() = "follow.requestDeclined"
}
