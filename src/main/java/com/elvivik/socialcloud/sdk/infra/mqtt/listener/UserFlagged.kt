/*
 * Handles user flagged events with the shared persist-then-notify user logic.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class UserFlagged : UserEventListener() {
    override val eventName: String = "user.flagged"
}
