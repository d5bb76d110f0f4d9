/*
 * Handles stream termination events; each payload is persisted through the base.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class StreamTerminated : StreamEventListener() {
    override val eventName: String
        get() = "video-streaming.didTerminate"
}
