package com.elvivik.socialcloud.sdk.model.chat.notification

/**
 * The notification settings of the current user for one channel.
 */
data class AmityChannelNotificationSettings internal constructor(
    private val isEnabled: Boolean
) {

    fun isEnabled(): Boolean = isEnabled
}
