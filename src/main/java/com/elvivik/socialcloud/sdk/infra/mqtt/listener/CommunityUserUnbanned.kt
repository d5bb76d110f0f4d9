/*
 * Maps "community.userUnbanned" onto the shared community listener behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUserUnbanned : CommunityEventListener() {
    override val eventName: String
        get() = "community.userUnbanned"
}
