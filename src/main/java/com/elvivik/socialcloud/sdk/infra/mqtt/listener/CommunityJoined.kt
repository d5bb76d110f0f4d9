/*
 * Maps "community.joined" onto the shared community listener behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityJoined : CommunityEventListener() {
    override val eventName: String
        get() = "community.joined"
}
