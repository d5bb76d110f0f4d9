/*
 * Maps "follow.accepted" onto the shared follow event persistence behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowAccepted : FollowEventListener() {
    override val eventName: String
        get() = "follow.accepted"
}
