/*
 * Checks that reading sub-channels clears their channel's unread count, first through
 * ReadSubChannelUseCase and then through MarkReadEngine's startReading and stopReading. Unread
 * counts are switched on through ChatTesting.unreadCount before each test and switched off after
 * it. The unreadCount helper polls the channel's live count until a predicate holds.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.ChatTesting
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.ReadSubChannelUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MarkReadEngineTest {

    @Before
    fun keepMarkers() = ChatTesting.unreadCount(true)

    @After
    fun dropMarkers() = ChatTesting.unreadCount(false)

    /**
     * Maps the live channel to its unread count and returns the first value that passes until,
     * failing after 10 seconds; this rides out counts that arrive late.
     */
    private fun unreadCount(channelId: String, until: (Int) -> Boolean): Int =
        AmityChatClient.newChannelRepository().getChannel(channelId).map { it.getUnreadCount() }.filter(until)
            .timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun readingSubChannelsClearsTheirUnreadMessages() {
        val first = ChatTesting.channelWithMessages("chat-erin", "chat-frank", listOf("chat one", "chat two"))
        val second = ChatTesting.channelWithMessages("chat-erin", "chat-frank", listOf("chat three"))
        // Markers come with the sub-channels once unread counts are kept.
        for (channel in listOf(first, second)) {
            // Each default sub-channel is fetched once so that its markers arrive before the
            // counts are checked.
            AmityChatClient.newSubChannelRepository().getSubChannel(channel.getDefaultSubChannelId()).timeout(10, TimeUnit.SECONDS).blockingFirst()
        }
        // The first channel was given two messages, so its count is expected to settle at 2.
        assertEquals(2, unreadCount(first.getChannelId()) { it == 2 })
        // The test expects the second channel to report a mention.
        assertTrue(AmityChatClient.newChannelRepository().getChannel(second.getChannelId()).timeout(10, TimeUnit.SECONDS).blockingFirst().isMentioned())

        // Reads the first channel's default sub-channel directly through the use case, with no
        // engine involved.
        ReadSubChannelUseCase().execute(listOf(first.getDefaultSubChannelId())).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(0, unreadCount(first.getChannelId()) { it == 0 })

        // The engine gets a state bus that has already published Established, so it sees an
        // established session.
        val engine = MarkReadEngine(SessionLifeCycleEventBus(), SessionStateEventBus().apply { publish(SessionState.Established) })
        engine.startReading(second.getDefaultSubChannelId(), second.getChannelId()).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(0, unreadCount(second.getChannelId()) { it == 0 })
        // stopReading pairs with startReading and takes the same sub-channel and channel ids.
        engine.stopReading(second.getDefaultSubChannelId(), second.getChannelId()).blockingAwait(10, TimeUnit.SECONDS)
    }
}
