/*
 * Holds a community's overall notification flag together with its per-event settings list, and can
 * be constructed only inside the module.
 */
package com.elvivik.socialcloud.sdk.model.social.notification

/**
 * The notification settings for an Amity Community.
 */
data class AmityCommunityNotificationSettings internal constructor(
        private val isEnabled: Boolean,
        private val events: List<AmityCommunityNotificationEvent>
) {

    fun isEnabled(): Boolean = isEnabled

    val notificationEvents
        get() = events
}
