/*
 * Handles stream stop events; each payload is persisted by the base listener.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class StreamStopped : StreamEventListener() {
    override val eventName: String
        get() = "video-streaming.didStop"
}
