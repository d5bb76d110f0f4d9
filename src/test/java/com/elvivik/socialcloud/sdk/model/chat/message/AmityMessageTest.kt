/*
 * Checks read and delivered receipts between two users. chat-dave marks chat-carol's message
 * delivered and then read. Once carol logs in, her copy of the message must show one read and one
 * delivery, with dave listed both as reader and as delivered member. ChatTesting.unreadCount is
 * switched on before each test and off after it.
 */
package com.elvivik.socialcloud.sdk.model.chat.message

import com.elvivik.socialcloud.sdk.TestPaging
import com.elvivik.socialcloud.sdk.TestBackend
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.ChatTesting
import io.reactivex.rxjava3.core.Flowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmityMessageTest {

    @Before
    fun keepMarkers() = ChatTesting.unreadCount(true)

    @After
    fun dropMarkers() = ChatTesting.unreadCount(false)

    private fun message(messageId: String) = AmityChatClient.newMessageRepository().getMessage(messageId)

    @Test
    fun readAndDeliveredUsersOfMessage() {
        // chat-carol writes; chat-dave receives and reads the message.
        val channel = ChatTesting.channelWithMessages("chat-carol", "chat-dave", listOf("chat read me"))
        val subChannelId = channel.getDefaultSubChannelId()
        // single fails the test unless the query lists exactly one message.
        val received = TestPaging.items(AmityChatClient.newMessageRepository().getMessages(subChannelId).build().query()).single()
        received.markAsDelivered().blockingAwait(10, TimeUnit.SECONDS)
        received.markRead()
        // markRead is fire and forget: the read must reach the server before the user changes.
        Flowable.interval(50, TimeUnit.MILLISECONDS)
            .filter { TestBackend.server.store.get("userFeedMarkers", "$subChannelId/chat-dave")?.get("readToSegment")?.asInt == 1 }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()

        TestBackend.login("chat-carol")
        // Earlier emissions may still carry a read count of 0, so the filter waits up to 10 s for
        // 1.
        val sent = message(received.getMessageId()).filter { it.getReadCount() == 1 }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(1, sent.getDeliveredCount())
        assertEquals(listOf("chat-dave"), TestPaging.items(sent.getReadUsers()).map { it.getUserId() })
        assertEquals(listOf("chat-dave"),
            TestPaging.items(sent.getDeliveredUsers(listOf(MessageDeliveredMembershipFilter.MEMBER))).map { it.getUserId() })
    }
}
