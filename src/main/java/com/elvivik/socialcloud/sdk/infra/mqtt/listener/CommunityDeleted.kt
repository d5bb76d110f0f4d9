/*
 * Community deletion, handled entirely by CommunityEventListener.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityDeleted : CommunityEventListener() {
    override val eventName: String
        get() = "community.deleted"
}
