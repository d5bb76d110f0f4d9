/*
 * Maps "community.roleAdded" onto the shared community listener behaviour.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityRoleAdded : CommunityEventListener() {
    override val eventName: String
        get() = "community.roleAdded"
}
