/*
 * Maps the "message.unflagged" event name onto the inherited message handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class MessageUnFlagged: MessageEventListener() {

    override val eventName: String get() {
        return "message.unflagged"
    }
}
