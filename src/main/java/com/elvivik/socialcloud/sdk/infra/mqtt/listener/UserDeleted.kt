/*
 * Handles user deleted events with the shared persist-then-notify user logic.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class UserDeleted : UserEventListener() {
    override val eventName: String = "user.deleted"
}
