/*
 * Wraps the overall notification flag and the per-module list. getModules declares a nullable
 * return but returns the non-null list.
 */
package com.elvivik.socialcloud.sdk.model.core.notification

data class AmityUserNotificationSettings(
    private val isEnabled: Boolean,
    private val modules: List<AmityUserNotificationModule>
) {

    fun isEnabled(): Boolean {
        return isEnabled
    }

    fun getModules(): List<AmityUserNotificationModule>? {
        return modules
    }
}
