/*
 * Maps "follow.requestCanceled" onto the shared follow event persistence behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowCanceled : FollowEventListener() {
    override val eventName: String
        get() = "follow.requestCanceled"
}
