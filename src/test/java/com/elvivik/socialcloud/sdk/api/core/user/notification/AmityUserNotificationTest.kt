/*
 * Sets two notification modules through AmityUserNotification.enable and reads the settings back.
 * It checks the overall flag, each module's enabled state and the SOCIAL role filter. Finally it
 * disables all notifications and confirms that the overall flag turns off.
 */
package com.elvivik.socialcloud.sdk.api.core.user.notification

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.model.core.notification.AmityRolesFilter
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModule
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityUserNotificationTest {

    @Before
    fun login() = TestBackend.login("users-alice")

    @Test
    fun enableModulesThenDisableAll() {
        val notification = AmityUserNotification()
        notification.enable(listOf(
            AmityUserNotificationModule.CHAT.disable(),
            AmityUserNotificationModule.SOCIAL.enable(AmityRolesFilter.ONLY(AmityRoles(listOf("moderator"))))
        )).blockingAwait(10, TimeUnit.SECONDS)
        val settings = notification.getSettings().blockingGet()
        assertTrue(settings.isEnabled())
        val modules = settings.getModules()!!
        // filterIsInstance followed by single() fails the test if the settings hold no CHAT
        // module, or more than one.
        assertFalse(modules.filterIsInstance<AmityUserNotificationModule.CHAT>().single().isEnabled)
        val social = modules.filterIsInstance<AmityUserNotificationModule.SOCIAL>().single()
        // The role filter must come back as ONLY, holding just "moderator"; the cast fails if it
        // is any other filter kind.
        assertEquals(listOf("moderator"), (social.rolesFilter as AmityRolesFilter.ONLY).roles.toList())
        // VIDEO_STREAMING was not in the list passed to enable, yet it must read back as enabled.
        assertTrue(modules.filterIsInstance<AmityUserNotificationModule.VIDEO_STREAMING>().single().isEnabled)

        notification.disableAllNotifications().blockingAwait(10, TimeUnit.SECONDS)
        // The settings are fetched again here, since the settings value read above was taken
        // before disableAllNotifications ran.
        assertFalse(notification.getSettings().blockingGet().isEnabled())
    }
}
