/*
 * Handles user unflagged events with the shared persist-then-notify user logic.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class UserUnflagged : UserEventListener() {
    override val eventName: String = "user.unflagged"
}
