/*
 * Handles user updated events with the shared persist-then-notify user logic.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class UserUpdated : UserEventListener() {
    override val eventName: String = "user.updated"
}
