/*
 * Maps "community.userAdded" onto the shared community listener behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUserAdded : CommunityEventListener() {
    override val eventName: String
        get() = "community.userAdded"
}
