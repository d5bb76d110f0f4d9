/*
 * Handles user flag cleared events with the shared persist-then-notify user logic.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class UserFlagCleared : UserEventListener() {
    override val eventName: String = "user.flagCleared"
}
