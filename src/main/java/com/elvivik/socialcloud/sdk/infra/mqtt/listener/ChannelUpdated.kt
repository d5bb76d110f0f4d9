/*
 * Channel update event using only the shared channel handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class ChannelUpdated : ChannelEventListener() {
    override val eventName: String
        get() = "channel.updated"

}
