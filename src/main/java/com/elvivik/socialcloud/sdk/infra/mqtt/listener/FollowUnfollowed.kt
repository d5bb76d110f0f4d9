/*
 * Maps "follow.unfollowed" onto the shared follow event persistence behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowUnfollowed : FollowEventListener() {
    override val eventName: String
        get() = "follow.unfollowed"
}
