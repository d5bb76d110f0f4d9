/*
 * Maps "community.updated" onto the shared community listener behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUpdated : CommunityEventListener() {
    override val eventName: String
        get() = "community.updated"
}
