/*
 * Maps "community.roleRemoved" onto the shared community listener behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityRoleRemoved : CommunityEventListener() {
    override val eventName: String
        get() = "community.roleRemoved"
}
