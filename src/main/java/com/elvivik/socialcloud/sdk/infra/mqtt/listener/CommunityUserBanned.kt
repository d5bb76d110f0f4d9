/*
 * Maps "community.userBanned" onto the shared community listener behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUserBanned : CommunityEventListener() {
    override val eventName: String
        get() = "community.userBanned"
}
