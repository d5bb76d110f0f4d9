/*
 * Maps "follow.requested" onto the shared follow event persistence behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowRequested : FollowEventListener() {
    override val eventName: String
        get() = "follow.requested"
}
