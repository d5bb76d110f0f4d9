package com.elvivik.socialcloud.sdk.infra.mqtt.listener

/**
 * Uses the base rule: handled only when the first message is already stored locally.
 */
class MessageFlagged : MessageEventListener() {
    override val eventName: String
        get() = "message.flagged"
}
