/*
 * Channel unban event, handled entirely by ChannelEventListener.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class ChannelUnBanned : ChannelEventListener() {
    override val eventName: String
        get() = "channel.unbanned"
}
