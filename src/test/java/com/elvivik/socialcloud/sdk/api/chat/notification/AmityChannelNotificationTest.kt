/*
 * Checks that a community channel's notification setting follows `disable` and `enable` calls. It
 * logs in, creates a channel, and reads the settings back from the server after each change. Each
 * read starts only once the preceding `blockingAwait` has returned, so the assertion looks at the
 * state that change left behind.
 */
package com.elvivik.socialcloud.sdk.api.chat.notification

import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityChannelNotificationTest {

    @Test
    fun disableAndEnableChannelNotifications() {
        TestBackend.login("chat-alice")
        val channelId = AmityChatClient.newChannelRepository().createChannel("chat notified").community().build().create()
            .timeout(10, TimeUnit.SECONDS).blockingGet().getChannelId()
        val notification = AmityChannelNotification(channelId)

        notification.disable().blockingAwait(10, TimeUnit.SECONDS)
        assertFalse(notification.getSettings().timeout(10, TimeUnit.SECONDS).blockingGet().isEnabled())
        notification.enable().blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(notification.getSettings().timeout(10, TimeUnit.SECONDS).blockingGet().isEnabled())
    }
}
