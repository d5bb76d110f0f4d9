/*
 * Maps "follow.followerDeleted" onto the shared follow event persistence behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowDeleted : FollowEventListener() {
    override val eventName: String
        get() = "follow.followerDeleted"
}
