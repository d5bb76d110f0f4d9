/*
 * Maps "follow.created" onto the shared follow event persistence behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowCreated : FollowEventListener() {
    override val eventName: String
        get() = "follow.created"
}
