/*
 * Checks the channel edit permission for two users of the same community channel. `core-alice`
 * creates the channel with `core-bob` as a member, so the creator may edit it. After switching the
 * login to `core-bob`, the same check returns false.
 */
package com.elvivik.socialcloud.sdk.api.core.permission

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ensureUser
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityPermissionRepositoryTest {

    /**
     * Takes the first value of the permission stream, waiting up to 10 seconds.
     */
    private fun canEdit(channelId: String) = AmityCoreClient.newPermissionRepository()
        .checkChannelPermission(AmityPermission.EDIT_CHANNEL, channelId).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun channelCreatorMayEditItAndPlainMemberMayNot() {
        // `core-bob` has to exist on the server before the channel is created so that `userIds`
        // can add him as a member.
        TestBackend.server.ensureUser("core-bob", "Core Bob")
        TestBackend.login("core-alice")
        val channelId = AmityChatClient.newChannelRepository().createChannel("core permissions").community().userIds(listOf("core-bob"))
            .build().create().timeout(10, TimeUnit.SECONDS).blockingGet().getChannelId()
        assertTrue(canEdit(channelId))

        TestBackend.login("core-bob")
        // Loads the channel in Bob's session before the permission check runs.
        AmityChatClient.newChannelRepository().getChannel(channelId).timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertFalse(canEdit(channelId))
    }
}
