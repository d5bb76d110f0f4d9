/*
 * Saves a community's notification settings with UpdateCommunityNotificationUseCase and reads them
 * back with GetCommunityNotificationUseCase. The settings are: notifications on, post-created
 * disabled, and comment-created enabled only for the community-moderator role. Each event is
 * picked from the read list by its type, so the order in which events come back does not matter.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.notification

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.model.core.notification.AmityRolesFilter
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GetCommunityNotificationUseCaseTest {

    @Test
    fun savedSettingsAreRead() {
        TestBackend.login("social-alice")
        // social-alice creates the community, so the settings below belong to a community she
        // made.
        val communityId = AmitySocialClient.newCommunityRepository().createCommunity("social notified").build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getCommunityId()

        // The boolean true is what settings.isEnabled() must return after the read.
        UpdateCommunityNotificationUseCase().execute(
            communityId, true, listOf(
                AmityCommunityNotificationEvent.POST_CREATED.disable(),
                AmityCommunityNotificationEvent.COMMENT_CREATED.enable(AmityRolesFilter.ONLY(AmityRoles(listOf("community-moderator"))))
            )
        ).blockingAwait(10, TimeUnit.SECONDS)

        val settings = GetCommunityNotificationUseCase().execute(communityId).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertTrue(settings.isEnabled())
        assertFalse(settings.notificationEvents.first { it is AmityCommunityNotificationEvent.POST_CREATED }.isEnabled)
        val comments = settings.notificationEvents.first { it is AmityCommunityNotificationEvent.COMMENT_CREATED }
        // The cast fails the test if the filter comes back as any kind other than ONLY.
        assertEquals(listOf("community-moderator"), (comments.rolesFilter as AmityRolesFilter.ONLY).roles.get())
    }
}
